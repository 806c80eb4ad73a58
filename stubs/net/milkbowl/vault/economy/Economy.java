//stand-in for Vault: the economy service, empty here
package net.milkbowl.vault.economy;

public interface Economy
{
}
