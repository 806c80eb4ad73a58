//stand-in for Vault: the permission service, empty here
package net.milkbowl.vault.permission;

public abstract class Permission
{
}
