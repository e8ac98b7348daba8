/*
 * EntityTF2Sentry2.upgradeSentry creates this top turret level. It keeps the base bullet fire with
 * attackDelay 5 and adds a rocket attack. The rocket count sits in slot 20, capped by
 * getMaxRockets. l_ lowers rocketTime by one per call; attackEntity launches a rocket when
 * rocketTime reaches 0, resets it to 40, then runs the base bullet attack. Wrench hits here repair
 * and refill but add no upgrade points and never call upgradeSentry.
 */
package mods.TF2.Sentry.common;

import unnamed.abv;
import unnamed.bx;
import unnamed.na;
import unnamed.nm;
import unnamed.ue;
import unnamed.yd;

public class EntityTF2Sentry3 extends EntityTF2Sentry
{
	/**
	 * Starts at 40, so the first rocket waits for 40 l_ calls. The save code does not write it.
	 */
	public int rocketTime = 40;

	public EntityTF2Sentry3(abv world) {
		super(world);
        this.range = TF2SentryMod.range3;
        this.rangeUpDown = TF2SentryMod.rangeUpDown3;
		this.g(this.getMaxHealth());
		this.attackDelay = 5;
	}
	
    @Override
    protected void a()
    {
    	// Called after super.a() so that slots 16 to 19 exist before slot 20 is added, starting
    	// full at getMaxRockets.
    	super.a();
        
        this.ah.a(20, Integer.valueOf(this.getMaxRockets()));
    }
    
    @Override
	public void l_()
	{   
    	// The countdown runs after the base update and stops at 0 until attackEntity resets it.
    	super.l_();
    	
    	//Rocket cooldown
        if (this.rocketTime > 0){
        	rocketTime--;
        }
	}
	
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
        		
        		//Wrenches refill 1 rocket, golden wrenches refill 2 rockets
        		if (this.ah.c(20) < this.getMaxRockets()){
        			this.ah.b(20, this.ah.c(20) + 1);
        			if (itemstack.d == TF2SentryMod.wrenchGolden.cv) this.ah.b(20, this.ah.c(20) + 1);
        			if (this.ah.c(20) > this.getMaxRockets()) this.ah.b(20, this.getMaxRockets());
        			this.showHearts();
        		}

                // Unlike the lower levels, no points are added and no upgrade check runs, so the
                // chain ends at this level.
                this.q.a(this, "tf2sentry:sentry_upgrading", TF2SentryMod.upgradeVolume, 1.0F);

                return true;
        	}	
        }
        return super.a(damagesource, damage);
    }
    
    @Override
    protected void attackEntity(nm entity, float distance)
    {
        if (this.o(entity)) {
            double dx = entity.u - this.u;
            double dy = entity.v - this.v + entity.f() - 0.6F;
            double dz = entity.w - this.w;
            // When rocketTime is 0, infiniteAmmo is off and no rockets are left, only effect 2 is
            // sent. Otherwise a rocket is spawned with 3.0, one rocket is taken from slot 20 and
            // effect 3 is sent. Both cases reset rocketTime to 40.
            if (this.rocketTime == 0) {
            	if (!TF2SentryMod.infiniteAmmo && this.ah.c(20) <= 0){
            		PacketHandler.sendEffect(2, (int)this.u, (int)this.v, (int)this.w, this.q.t.i);
            	}else{
                    EntityTF2Rocket rocket = new EntityTF2Rocket(this.q, this);
                    this.q.d(rocket);
	                rocket.setArrowHeading(dx, dy, dz, 3.0F, 0.0F);
	                if (!TF2SentryMod.infiniteAmmo){
	                    this.ah.b(20, this.ah.c(20) - 1);
	                }
	                PacketHandler.sendEffect(3, (int)this.u, (int)this.v, (int)this.w, this.q.t.i);
	        	}
            	
            	this.rocketTime = 40;
            }
        }
        // Runs even when o fails or no rocket fires, so bullets keep the base aC timing and the
        // head still turns.
        super.attackEntity(entity, distance);
    }
	
    @Override
    protected void b(boolean flag, int i)
    {
        // Count 3 for this level.
        this.b(this.s(), 3);
    }
    
    @Override
    public void b(bx nbttagcompound) {
        super.b(nbttagcompound);
        
        if (this.isBlue()){
        	nbttagcompound.a("Blue", true);
        }
        // The rocket count is saved next to the keys the base class writes, and read back from the
        // same key below.
        nbttagcompound.a("rockets", this.ah.c(20));
    }

    @Override
    public void a(bx nbttagcompound) {
        super.a(nbttagcompound);
        
        if (nbttagcompound.n("Blue")){
        	this.setBlue();
        }
        this.ah.b(20, nbttagcompound.e("rockets"));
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
	
	@Override
	public int getState(){
		return 3;
	}
	
    @Override
    protected String getShootSound()
    {
        return "tf2sentry:sentry_3shoot";
    }

    /**
     * Caps of 20 health and 200 ammo; smoke appears below 10 health.
     */
    @Override
    public int getMaxHealth(){
    	return 20;
    }
    
    @Override
    public boolean bs()
    {
        return false;
    }
    
    @Override
    public int getMaxAmmo(){
    	return 200;
    }
    
    /**
     * Cap for slot 20, used for the initial value, the wrench refill and nowhere else in this
     * class.
     */
    public int getMaxRockets(){
    	return 20;
    }
}
