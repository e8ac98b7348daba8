package cpw.mods.fml.common.network;

/** Stand-in for FML's network player: the player a packet came from or goes to. */
public interface Player
{
}
