/*
 * Monitor item: when used, it opens the sentry monitor GUI for the player through
 * TF2SentryMod.proxy and hands back the same stack. It shows a fixed name and registers one icon
 * on the client.
 */
package mods.TF2.Sentry.common;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.abv;
import unnamed.ms;
import unnamed.ue;
import unnamed.wv;
import unnamed.yb;
import unnamed.yd;

public class ItemTF2Monitor extends yb
{
 
	public ItemTF2Monitor(int i) {
		super(i);
		this.cw = 1;
		this.a(wv.f);
	}
	
    @Override
    public yd a(yd itemstack, abv world, ue entityplayer){
        TF2SentryMod.proxy.openGUI(entityplayer);
        return itemstack;
    }
    
    @Override
    public String l(yd item)
    {
        return "Sentry Monitor";
    }

    @Override
	@SideOnly(Side.CLIENT)
	public void a(ms iconRegister)
    {
		this.cz = iconRegister.a("TF2Sentry:ItemMonitor");
    }
}
