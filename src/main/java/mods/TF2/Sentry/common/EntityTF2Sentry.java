/*
 * A stationary turret entity that each bk update picks a target inside a box around itself, turns
 * toward it and fires bullets, keeping its team, kills, upgrade points and ammo in slots 16 to 19
 * of ah. bk calls findPlayerToAttack, then attackEntity, which fires only when aC is 0 and then
 * resets aC to attackDelay. A wrench or golden wrench hit, handled in a(na, float), repairs the
 * turret, refills ammo and adds upgrade points. Once the points reach upgradesNeeded,
 * upgradeSentry replaces this turret with an EntityTF2Sentry2 that keeps its position, rotation,
 * kills and team. Team, yaw offset and the three counters are saved to and read back from NBT.
 */
package mods.TF2.Sentry.common;

import java.util.List;

import mods.TF2.TeamAddon.common.TF2TeamAddon;

import unnamed.abv;
import unnamed.aqw;
import unnamed.asu;
import unnamed.bx;
import unnamed.lr;
import unnamed.na;
import unnamed.nk;
import unnamed.nm;
import unnamed.ns;
import unnamed.oe;
import unnamed.of;
import unnamed.op;
import unnamed.tf;
import unnamed.ue;
import unnamed.yb;
import unnamed.yd;

public class EntityTF2Sentry extends of implements nk
{
	/**
	 * range is the horizontal half-width and rangeUpDown the vertical half-height of the search
	 * box in findPlayerToAttack. Each level sets its own values from TF2SentryMod.
	 */
	public int range;
	public int rangeUpDown;
	
	/**
	 * Kept between calls to findPlayerToAttack, so a later call only replaces it with an entity
	 * that has a smaller e value.
	 */
	public nm target = null;
	/**
	 * Copied into aC after every shot attempt, including an empty-ammo attempt. attackEntity only
	 * fires while aC is 0.
	 */
	public int attackDelay = 10;
	/**
	 * Threshold for the upgrade points in slot 18; a wrench hit that brings the points to this
	 * value or above calls upgradeSentry.
	 */
	public int upgradesNeeded = 10;

	/**
	 * Set fresh on every bk call and exposed through getTarget and setTarget.
	 */
	protected nm entityToAttack;
	protected boolean hasAttacked;

	/**
	 * Sets the size, fills health to getMaxHealth and takes the level-1 ranges. Subclass
	 * constructors run this first and then overwrite health, ranges and delays.
	 */
	public EntityTF2Sentry(abv world)
	{
		super(world);
		this.a(0.9F, 1.3F);	
		this.g(this.getMaxHealth());
		this.hasAttacked = true;
        this.range = TF2SentryMod.range1;
        this.rangeUpDown = TF2SentryMod.rangeUpDown1;
	}

	public EntityTF2Sentry(abv world, double x, double y, double z) 
	{
		this(world);
		this.b(x, y, z);
	}
	
	/**
	 * rotation is a quarter-turn index: 0 to 3 become 0, 90, 180 or 270 degrees in both aN and A.
	 * For example, 3 gives 270.
	 */
	public EntityTF2Sentry(abv world, double x, double y, double z, int rotation) 
	{
		this(world);
		this.aN = rotation * 90;
        this.A = this.aN;
		this.b(x, y, z);
	}
	
    @Override
    protected void a()
    {
        // Subclasses that add slots call super.a() first so that slots 16 to 19 already exist;
        // EntityTF2Sentry3 adds slot 20 this way.
        super.a();
        this.ah.a(16, Byte.valueOf((byte)0)); //TeamRed 0 - TeamBlue 1
        this.ah.a(17, Integer.valueOf(0)); //Kills
        this.ah.a(18, Integer.valueOf(0)); //Upgrade progress
        this.ah.a(19, Integer.valueOf(this.getMaxAmmo())); //Ammount of ammo left
    }
	
	@Override
	public void l_()
	{   
        // getMaxHealth() / 2 is integer division: level 1 smokes below 5 and level 2 below 7 (15 /
        // 2 = 7). Each particle spawns within 0.25 of u and w and 0.5 to 1.0 above v.
        if (this.aM() < this.getMaxHealth() / 2){
	        float smokeX = (float)this.u + this.q.s.nextFloat() / 2F - 0.25F;
	        float smokeY = (float)this.v + this.q.s.nextFloat() * 0.5F + 0.5F;
	        float smokeZ = (float)this.w + this.q.s.nextFloat() / 2F - 0.25F;
	        this.q.a("smoke",smokeX, smokeY, smokeZ, 0.0D, 0.0D, 0.0D);
        }
        this.x();
        this.c();
	}
	
    protected nm findPlayerToAttack()
    {   
    	boolean changedTarget = false;
    	nm lastTarget = this.target;
    	
    	// The remembered target is checked first so that the scan below can keep it or replace it.
    	if (this.target != null && this.target.M) this.target = null;

    	// A ue target is always dropped here, so a player is chosen again from scratch on every
    	// call. The lastTarget comparison below keeps the spot sound from repeating for the same
    	// player.
    	if (target != null && (this.target.M || !this.o(this.target) || this.target instanceof tf || this.target instanceof ue)) {
    		this.target = null;
    	}

        List entities = this.q.a(
        		of.class, 
        		asu.a().a(
        				this.u - this.range, this.v - this.rangeUpDown, this.w - this.range, 
        				this.u + this.range, this.v + this.rangeUpDown, this.w + this.range
        		)
        );
        for (int i = 0; i < entities.size(); i++)
        {
        	nm ent = (nm)entities.get(i);
        	// && binds tighter than ||, so the op/bT() exclusion applies only to entities matched
        	// through PacketHandler.targetsServer, not to players accepted by the team check.
        	if (((ent instanceof ue && this.canPlayerSetAsTarget((ue) ent)) || 
        			(PacketHandler.targetsServer.contains(ns.b(ent))) && 
        			!(ent instanceof op && ((op)ent).bT()))) {
        		// The first qualifying entity for which o holds becomes the target; after that, an
        		// entity replaces it only if o holds and its e value is smaller.
        		if (this.target == null && this.o(ent)) {
        			target = ent;
    				changedTarget = true;
    			} else if (this.o(ent) && this.e(ent) < this.e(this.target)) {
    				target = ent;
    				changedTarget = true;
    			}
        	}
        }
        // Played through this entity with the configured volume and pitch 1, only for a target
        // that differs from the last call's.
        if (changedTarget && this.target != lastTarget) this.q.a(this, "tf2sentry:sentry_spot", TF2SentryMod.spotVolume, 1);
        return target;
    }

	/**
	 * Returns a result only when teams are enabled. A blue turret accepts players for which
	 * isPlayerInTeam(bu, false) holds, and a red turret those for which isPlayerInTeam(bu, true)
	 * holds. With teams off, or if the addon throws, it returns false, so players can then be
	 * targeted only through targetsServer.
	 */
	private boolean canPlayerSetAsTarget(ue ent) {
		if (TF2SentryMod.teamsEnabled){
			try{
				if (this.isBlue()){
					if (TF2TeamAddon.isPlayerInTeam(ent.bu, false)) return true;
					else return false;
				}else{
					if (TF2TeamAddon.isPlayerInTeam(ent.bu, true)) return true;
					else return false;
				}
			}catch(Exception e){
				return false;
			}
		}
		return false;
	}

	protected void upgradeSentry() {
		this.q.a(this, "tf2sentry:sentry_finish", 0.3F, 1.0F);
        // The replacement is built only when q.I is false. Slot 17 and the blue flag are copied,
        // but slots 18 and 19 are not, so the new turret does not inherit ammo or points.
        if (!this.q.I){
	        EntityTF2Sentry2 sentry2 = new EntityTF2Sentry2(this.q);
	        sentry2.a(this.u, this.v, this.w, this.A, this.B);
	        sentry2.aN = this.aN;
	        sentry2.ah.b(17, ah.c(17));
	        if (this.isBlue()){
	        	sentry2.setBlue();
	        }
	        this.q.d(sentry2);
	        this.w();
        }	
	}
	
	protected void attackEntity(nm entity, float distance)
    {
        // dy aims at the entity's v plus its f() minus 0.6, measured from this turret's v.
        if (this.o(entity)) {
            double dx = entity.u - this.u;
            double dy = entity.v - this.v + entity.f() - 0.6D;
            double dz = entity.w - this.w;
            if (this.aC == 0) {
            	// With infiniteAmmo off and slot 19 at 0, only effect 2 is sent and no bullet is
            	// spawned. aC is still reset below, so the empty signal repeats once per
            	// attackDelay.
            	if (!TF2SentryMod.infiniteAmmo && this.ah.c(19) <= 0){
            		PacketHandler.sendEffect(2, (int)this.u, (int)this.v, (int)this.w, this.q.t.i);
            	}else{
                    EntityTF2Bullet entitybullet = new EntityTF2Bullet(this.q, this);
                    // EntityTF2Sentry2 and EntityTF2Sentry3 both extend this class, so each level
                    // sends its own effect code: 5, 6, or 1 for the base level.
                    if (this instanceof EntityTF2Sentry2){
                        PacketHandler.sendEffect(5, (int)this.u, (int)this.v, (int)this.w, this.q.t.i);                    	
                    }
                    else if (this instanceof EntityTF2Sentry3){
                        PacketHandler.sendEffect(6, (int)this.u, (int)this.v, (int)this.w, this.q.t.i);
                    }else{
                        PacketHandler.sendEffect(1, (int)this.u, (int)this.v, (int)this.w, this.q.t.i);
                    }
                    this.q.d(entitybullet);
	                entitybullet.setArrowHeading(dx, dy, dz, 5.0F, 0.0F);
	                if (!TF2SentryMod.infiniteAmmo){
	                    this.ah.b(19, this.ah.c(19) - 1);
	                }
	        	}

            	this.aC = this.attackDelay;
            }
            // Turns toward the entity by at most 15 in yaw and in pitch per call, whether or not a
            // shot was fired.
            this.a(entity, 15F, 15F);
            this.hasAttacked = true;
        }
    }
	
	/*
	 * Turns the head toward the entity, limited per call by the given yaw and pitch steps
	 */
    public void a(nm entity, float yawMove, float pitchMove)
    {
        double dx = entity.u - this.u;
        double dz = entity.w - this.w;
        double dy;

        if (entity instanceof of) {
            dy = (this.v + this.f()) - (entity.v + entity.f());
        }
        else {
            dy = (entity.E.b + entity.E.e) / 2D - (this.v + this.f());
        }

        double horizontal = lr.a(dx * dx + dz * dz);
        // Yaw is atan2(dz, dx) in degrees minus 90. For example, a target along +z (dx 0, dz 1)
        // gives 90 - 90 = 0.
        float yaw = (float)(Math.atan2(dz, dx) * 180D / Math.PI) - 90F;
        float pitch = (float)(Math.atan2(dy, horizontal) * 180D / Math.PI);
        this.B = updateRotation(this.B, pitch, pitchMove);
        this.A = updateRotation(this.A, yaw, yawMove);
    }
    
    /*
     * Needed to move the head
     */
    private float updateRotation(float angle, float targetAngle, float maxStep)
    {
        // The output of lr.g for the difference is clamped to [-maxStep, maxStep] and then added.
        // With maxStep 15 and a value of 40, the result is angle + 15; with maxStep 0, the angle
        // comes back unchanged.
        float step = lr.g(targetAngle - angle);
        if (step > maxStep)        	
        {
            step = maxStep;
        }
        if (step < -maxStep)
        {
            step = -maxStep;
        }
        return angle + step;
    }

    public boolean a(na damagesource, float damage)
    {
        // A hit from a ue holding either wrench (its d compared with the wrench's cv) is consumed
        // here and never reaches super.a, so wrenches do no damage.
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

        		// After upgradeSentry has run, the sound below still plays on this turret.
        		if (this.ah.c(18) >= this.upgradesNeeded){
        			this.upgradeSentry();
        		}

        		
                this.q.a(this, "tf2sentry:sentry_upgrading", TF2SentryMod.upgradeVolume, 1.0F);

                return true;
        	}	
        }
        return super.a(damagesource, damage);
    }
    
	public void showHearts(){
		// Spawns one heart particle within O of u and w, 0.5 to 0.5 + P above v, with Gaussian
		// motion scaled by 0.02.
		double motionX = this.ab.nextGaussian() * 0.02D;
        double motionY = this.ab.nextGaussian() * 0.02D;
        double motionZ = this.ab.nextGaussian() * 0.02D;
        this.q.a("heart", this.u + this.ab.nextFloat() * this.O * 2.0F - this.O, this.v + 0.5D + this.ab.nextFloat() * this.P, this.w + this.ab.nextFloat() * this.O * 2.0F - this.O, motionX, motionY, motionZ);		
	}
	
    public boolean a(ue entityplayer)
    {
        yd itemstack = entityplayer.bn.h();
        // A player whose bn.h() stack is either wrench opens the status GUI for this turret
        // instead of reaching super.a.
        if ((itemstack != null) && (itemstack.d == TF2SentryMod.wrench.cv || itemstack.d == TF2SentryMod.wrenchGolden.cv))
        {
        	TF2SentryMod.proxy.openStatusGUI(entityplayer, this);
            return true;
        }
        else 
        {  
            return super.a(entityplayer);
        }    	
    }
	
    @Override
    public float f()
    {
        // The aiming code adds f() to v, so the aim origin sits 1.0 above v.
        return 1.0F;
    }
	
	@Override
	protected void bk()
    {	
        // While q.I is true, no target is chosen and nothing is fired.
        if (this.q.I){	
            return;
       	}	
	
        this.hasAttacked = false;
        this.entityToAttack = this.findPlayerToAttack();
                
        if (this.entityToAttack != null) {
        	// A target for which S() is false is dropped before any attack. One for which o is
        	// false is kept but not attacked.
        	if (!this.entityToAttack.S()) {
        		this.entityToAttack = null;
        	}else{
            	float distance = this.entityToAttack.d(this);
            	if (this.o(this.entityToAttack)) {
            		this.attackEntity(this.entityToAttack, distance);
            	}
        	}
        }        

        if (this.entityToAttack != null){
            // With both steps at 0, updateRotation clamps every step to 0, so this call leaves A
            // and B as they were.
            this.a(this.entityToAttack, 0F, 0F);
        }
    }
	
	public nm getTarget(){
		return this.entityToAttack;
	}
	
	public void setTarget(nm entity){
		this.entityToAttack = entity;
	}
	
    @Override
    public void e(float strafe, float forward)
    {
        // Movement runs only while q.I is false.
        if (this.q.I)
        {
            return;
        }
        
        float slipperiness = 0.91F;

        if (this.F)
        {
            slipperiness = 0.5460001F;
            int blockId = this.q.a(lr.c(this.u), lr.c(this.E.b) - 1, lr.c(this.w));

            if (blockId > 0)
            {
                slipperiness = aqw.s[blockId].cV * 0.91F;
            }
        }

        // With F set and blockId 0, slipperiness is 0.5460001, its cube is about 0.16277 and
        // friction is about 1.0, so the factor passed to a(...) is about 0.1.
        float friction = 0.1627714F / (slipperiness * slipperiness * slipperiness);

        this.a(strafe, forward, this.F ? 0.1F * friction : 0.02F);
        // Slipperiness is looked up again after a(strafe, forward, ...) and used for the damping
        // below.
        slipperiness = 0.91F;
 
        if (this.F)
        {
            slipperiness = 0.5460001F;
            int blockId = this.q.a(lr.c(this.u), lr.c(this.E.b) - 1, lr.c(this.w));
 
            if (blockId > 0)
            {
                slipperiness = aqw.s[blockId].cV * 0.91F;
            }
        }
 
        this.d(this.x, this.y, this.z);
       
        // Each call subtracts 0.08 from y, then multiplies y by 0.98 and x and z by slipperiness.
        this.y -= 0.08D;
 
        this.y *= 0.98F;
        this.x *= slipperiness;
        this.z *= slipperiness;
    }

    @Override
    public void a(na damagesource)
    {
    	
        // When the source's i() is a ue, b is called with the item id of the matching sentry color
        // and 1 in place of super.a. Other sources go to super.a.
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

    protected void b(boolean flag, int i)
    {
        // Both arguments are ignored: the s() id is passed with count 1. Levels 2 and 3 pass 2 and
        // 3.
        this.b(this.s(), 1);
    }

    @Override
    public boolean az()
    {
        return true;
    }

    @Override
    public boolean bs()
    {
        return false;
    }

    @Override
    protected boolean t()
    {
        return false;
    }

    @Override
    public boolean L()
    {
        return false;
    }
    
    @Override
    public void b(bx nbttagcompound) {
        super.b(nbttagcompound);
        
        // Blue is written only for blue turrets, so a red one saves no Blue key.
        if (this.isBlue()){
        	nbttagcompound.a("Blue", true);
        }
        nbttagcompound.a("yawOffset", this.aN);
        nbttagcompound.a("ammo", this.ah.c(19));
        nbttagcompound.a("upgrades", this.ah.c(18));
        nbttagcompound.a("kills", this.ah.c(17));
    }

    @Override
    public void a(bx nbttagcompound) {
        super.a(nbttagcompound);
        
        // Slot 16 is set to blue only here. A turret that already starts blue stays blue whatever
        // the tag holds.
        if (nbttagcompound.n("Blue")){
        	this.setBlue();
        }
        this.aN = nbttagcompound.g("yawOffset");
        this.ah.b(19, nbttagcompound.e("ammo"));
        this.ah.b(18, nbttagcompound.e("upgrades"));
        this.ah.b(17, nbttagcompound.e("kills"));
    }
	
	/**
	 * Level number: 1 here, 2 and 3 in the subclasses.
	 */
	public int getState(){
		return 1;
	}

	public boolean isBlue(){
		// Slot 16 holds 1 for blue; any other value counts as red. setBlue only ever writes 1.
		return this.ah.a(16) == 1;
	}
	
	public void setBlue(){
		this.ah.b(16, (byte)1);
	}


    public void a(oe entityLiving)
    {
        // Adds one to the kill count in slot 17, which upgradeSentry carries over and b(bx) saves
        // as kills.
        this.ah.b(17, this.ah.c(17)+1);
    }

    public void a(nm entity, float angle, double d, double d1)
    {
    	
    }

    protected String r()
    {
        return null;
    }

    protected String aN()
    {
        return "tf2sentry:sentry_damage";
    }

    protected String aO()
    {
        return this.aN();
    }
    
    protected String getShootSound()
    {
        return "tf2sentry:sentry_1shoot";
    }

    protected float aZ()
    {
        return 0.2F;
    }
    
    protected int s()
    {
        return yb.q.cv;
    }
    
    protected String getEmptySound()
    {
        return "tf2sentry:sentry_empty";
    }
    
    /**
     * Level-1 caps: 10 health and 50 ammo. They set the starting health and ammo, the wrench caps
     * and the smoke threshold.
     */
    public int getMaxHealth(){
    	return 10;
    }
    public int getMaxAmmo(){
    	return 50;
    }
}
