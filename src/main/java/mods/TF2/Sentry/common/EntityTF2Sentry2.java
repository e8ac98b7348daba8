/*
 * EntityTF2Sentry.upgradeSentry creates this second turret level. It sets attackDelay to 5 instead
 * of 10, needs 20 upgrade points, uses the level-2 ranges, and caps health at 15 and ammo at 100.
 * Its wrench handler follows the same steps as the base one. When the points reach 20, its own
 * upgradeSentry replaces it with an EntityTF2Sentry3 carrying its position, rotation, kills and
 * team.
 */
package mods.TF2.Sentry.common;

import unnamed.abv;
import unnamed.bx;
import unnamed.na;
import unnamed.ue;
import unnamed.yd;

public class EntityTF2Sentry2 extends EntityTF2Sentry
{

	/**
	 * super(world) has already set health through getMaxHealth, which dispatches to this class and
	 * gives 15. The statements after it replace the level-1 delay, threshold and ranges.
	 */
	public EntityTF2Sentry2(abv world) {
		super(world);
		this.g(this.getMaxHealth());
		this.attackDelay = 5;
		this.upgradesNeeded = 20;
        this.range = TF2SentryMod.range2;
        this.rangeUpDown = TF2SentryMod.rangeUpDown2;
	}
	
    /**
     * Same wrench steps as the base class, but against 100 ammo and 20 points. For example, 95
     * ammo with a plain wrench becomes 105 and is capped to 100.
     */
    public boolean a(na damagesource, float damage)
    {
        if (damagesource.i() instanceof ue){
        	yd itemstack = ((ue)damagesource.i()).bn.h();
        	
        	if (itemstack != null && (itemstack.d == TF2SentryMod.wrench.cv || itemstack.d == TF2SentryMod.wrenchGolden.cv)){
        		
        		this.A();
        		
        		//Wrenches repair 1 health, golden wrenches repair 2 health
        		if (this.aM() < this.getMaxHealth()){
        			this.f(1.0F);
        			if (itemstack.d == TF2SentryMod.wrenchGolden.cv) this.f(1.0F);
        			this.showHearts();
        		}
        		
        		//Wrenches refill 10 ammo, golden wrenches refill 20 ammo
        		if (this.ah.c(19) < this.getMaxAmmo()){
        			this.ah.b(19, this.ah.c(19) + 10);
        			if (itemstack.d == TF2SentryMod.wrenchGolden.cv) this.ah.b(19, this.ah.c(19) + 10);
        			if (this.ah.c(19) > this.getMaxAmmo()) this.ah.b(19, this.getMaxAmmo());
        			this.showHearts();
        		}
        		
        		//Wrenches add 1 upgrade point, golden wrenches add 2
        		this.ah.b(18, this.ah.c(18) + 1);
    			if (itemstack.d == TF2SentryMod.wrenchGolden.cv) this.ah.b(18, this.ah.c(18) + 1);

        		// upgradesNeeded is 20 here, so ten golden-wrench hits or twenty plain hits reach
        		// the third level.
        		if (this.ah.c(18) >= this.upgradesNeeded){
        			this.upgradeSentry();
        		}

                this.q.a(this, "tf2sentry:sentry_upgrading", TF2SentryMod.upgradeVolume, 1.0F);

                return true;
        	}	
        }
        // Non-wrench hits go to EntityTF2Sentry.a, whose wrench check fails again and passes them
        // on.
        return super.a(damagesource, damage);
    }
	
    @Override
    protected void b(boolean flag, int i)
    {
        // Count 2 for this level, in place of the base class's 1.
        this.b(this.s(), 2);
    }
    
	@Override
	public void upgradeSentry(){
		this.q.a(this, "tf2sentry:sentry_finish", 0.3F, 1.0F);
        if (!this.q.I){
	        EntityTF2Sentry3 sentry3 = new EntityTF2Sentry3(this.q);
	        sentry3.a(this.u, this.v, this.w, this.A, this.B);
	        sentry3.aN = this.aN;
	        sentry3.u().b(17, ah.c(17));
	        if (this.isBlue()){
	        	sentry3.setBlue();
	        }
	        this.q.d(sentry3);
	        this.w();
        }	
	}
	
    @Override
    public void b(bx nbttagcompound) {
        super.b(nbttagcompound);
        
        if (this.isBlue()){
        	nbttagcompound.a("Blue", true);
        }
    }

    @Override
    public void a(bx nbttagcompound) {
        super.a(nbttagcompound);
        
        if (nbttagcompound.n("Blue")){
        	this.setBlue();
        }
    }
	
    @Override
    public void a(na damagesource)
    {
         
        if (damagesource.i() instanceof ue){
        	if (this.isBlue()){
        		this.b(TF2SentryMod.sentryBlue.cv, 1);
        	}else{
        		this.b(TF2SentryMod.sentryRed.cv, 1);
        	}
        } else {
            super.a(damagesource);
        }
        
    }
	
	/**
	 * Level number reported for this turret: 2.
	 */
	@Override
	public int getState(){
		return 2;
	}
	
    @Override
    protected String getShootSound()
    {
        return "tf2sentry:sentry_2shoot";
    }

    @Override
    public boolean bs()
    {
        return false;
    }
    
    /**
     * Caps of 15 health and 100 ammo; 15 / 2 in integer division makes the smoke threshold 7.
     */
    @Override
    public int getMaxHealth(){
    	return 15;
    }
    
    @Override
    public int getMaxAmmo(){
    	return 100;
    }
}
