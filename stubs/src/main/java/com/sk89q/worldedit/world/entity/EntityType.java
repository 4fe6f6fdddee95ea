// Stand-in for WorldEdit: a type of entity, by its id.
package com.sk89q.worldedit.world.entity;

public class EntityType {

	private final String id;

	public EntityType(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
