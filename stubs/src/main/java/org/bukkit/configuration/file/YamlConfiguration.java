// Stand-in for the Spigot server API: a configuration read from a YAML file by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration(Map<?, ?> map) {
		super(map);
	}

	// empty when the file is absent
	public static YamlConfiguration loadConfiguration(File file) {
		Map<?, ?> map = null;
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				map = new Yaml().load(reader);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return new YamlConfiguration(map == null ? new LinkedHashMap<>() : map);
	}
}
