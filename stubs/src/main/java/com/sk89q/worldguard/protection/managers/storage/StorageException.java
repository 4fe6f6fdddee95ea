// Stand-in for WorldGuard: regions could not be stored.
package com.sk89q.worldguard.protection.managers.storage;

public class StorageException extends Exception {
}
