/*
 * Placement item for level-1 turrets. The blue and red variants are told apart by comparing cv
 * with TF2SentryMod.sentryBlue.cv, which also chooses the name and icon. Using it on a block face
 * spawns an EntityTF2Sentry in the adjacent block, turned to match the player's yaw, and reduces
 * the stack's b count by one.
 */
package mods.TF2.Sentry.common;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import mods.TF2.TeamAddon.common.TF2TeamAddon;

import unnamed.abv;
import unnamed.lr;
import unnamed.mr;
import unnamed.ms;
import unnamed.ue;
import unnamed.wv;
import unnamed.yb;
import unnamed.yd;

public class ItemTF2Sentry extends yb
{
    @SideOnly(Side.CLIENT)
    private mr iconRed;
    
	public ItemTF2Sentry(int i) {
		super(i);
		this.cw = 1;
		this.a(wv.f);
	}
    
    @Override
    public boolean a(yd itemstack, ue entityplayer, abv world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
    	
        if (world.I){
            return true;
       	}	
    	
    	// Placement is refused for players that pass the same isPlayerInTeam test a turret of this
    	// color uses to pick targets, so a player cannot place a turret that would target them.
    	// Exceptions are ignored and placement continues.
    	if (TF2SentryMod.teamsEnabled){
			try{
				if (this.cv == TF2SentryMod.sentryBlue.cv){
					if (TF2TeamAddon.isPlayerInTeam(entityplayer.bu, false)) return false;
				}else{
					if (TF2TeamAddon.isPlayerInTeam(entityplayer.bu, true)) return false;
				}
			}catch(Exception e){}
		}
    	
        // Sides 0 and 1 shift y, 2 and 3 shift z, and 4 and 5 shift x, so the position moves to
        // the block next to the clicked face.
        if (side == 0)
        {
            y--;
        }

        if (side == 1)
        {
            y++;
        }

        if (side == 2)
        {
            z--;
        }

        if (side == 3)
        {
            z++;
        }

        if (side == 4)
        {
            x--;
        }

        if (side == 5)
        {
            x++;
        }

        // & 3 keeps the index in 0 to 3 for any yaw; for example, a result of -1 from lr.c becomes
        // 3. A yaw of 100 gives 1.61 before lr.c.
        int rotation = lr.c(entityplayer.A * 4F/360F + 0.5D) & 3;
        
        // Adding 0.5 to x and z centres the turret on the block.
        EntityTF2Sentry sentry = new EntityTF2Sentry(world, x + 0.5D, y, z + 0.5D, rotation);
        if (this.cv == TF2SentryMod.sentryBlue.cv){
        	sentry.setBlue();
        }
        world.d(sentry);
        itemstack.b--;
        return true;
    }
    
    @Override
    public String l(yd item)
    {
    	if (this.cv == TF2SentryMod.sentryBlue.cv){
        	return "Sentry Blue";
    	}
        return "Sentry Red";
    }

	
    @SideOnly(Side.CLIENT)
    public mr b_(int i)
    {
    	// The blue variant uses cz, registered from ItemSentryBlue; the red one uses iconRed.
    	if (this.cv == TF2SentryMod.sentryBlue.cv){
    		return this.cz;
    	}
        return this.iconRed;
    }
    
    @Override
	@SideOnly(Side.CLIENT)
	public void a(ms iconRegister)
    {
		this.cz = iconRegister.a("TF2Sentry:ItemSentryBlue");
		this.iconRed = iconRegister.a("TF2Sentry:ItemSentry");
    }
}
