/*
 * Integer constants shared across the game. They cover screen and flow state codes, cinematic
 * state bits, enemy and actor kinds and parameters, actor flag bits, draw depths, raw key bits and
 * the game-key masks built from them, cinematic command and track codes, message codes, hunter
 * state and weapon values, terrain physics kinds, and two nested holders of event codes. Nothing
 * here runs: every value is a compile-time constant, so code that names one gets the number
 * inlined and must be recompiled when a value changes. Several groups reuse the same small
 * numbers, so a value has meaning only together with the field that holds it.
 */
package com.dorverel.app;

/**
 * Every field of an interface is implicitly public, static and final, so the modifiers written
 * below add nothing, and a class that implements this interface can use the names without
 * qualification.
 */
public interface STATE {
	/** 引导状态 */
    public final int PRESSANYKEY	 	 = 4;
	/** 游戏初始化 */
    public final int GAMEINIT	 	 = 2;
    /**
     * The flow codes from GAMEINIT to END cover 2 through 17 with each number used once, so one
     * int can hold the current screen; their declaration order does not follow the numbers.
     */
    public final int SOUND	 	 = 3;
    /** 主菜单 */
    public final int MENU	                = 5;
    /** 主菜单-选项*/
    public final int OPTIONS	                = 6;
    /** 主菜单-游戏帮助*/
    public final int HELP	                = 7;
    /** 主菜单-游戏关于*/
    public final int ABOUT	                = 8;
    /** 选择关卡开始游戏 */
    public final int GS_SELECT_LEVEL = 9;
	/** 已经载入一个关卡 */
    public final int LOADLEVEL	 	 = 10;
    /** 进行中的一个关卡 */
    public final int LEVEL	 	 = 11;
	/** 进入游戏内菜单 */
    public final int INGAMEMENU	 	 = 12;
    /** 玩家死亡*/
    public final int GAMEOVER	 	 = 13;
    /** 任务失败*/
    public final int MISSIONFAILED	 	 = 14;
    public final int GS_MC_UPGRADE = 15;
    /** 关卡结束 */
    public final int LEVELEND	 	 = 16;
    public final int END	 	 = 17;
    
    /** 穿插动画播放状态 */
    public final int CINEMATIC_PLAYING = 1;
    /** 穿插动画圆角（无光圈）*/
    public final int CINEMATIC_CIRCLE = 2;
    /** 穿插动画已经播放完*/
    public final int CINEMATIC_PLAYED = 4;
    
   /**
    * The cinematic values above are the separate bits 1, 2 and 4, and STATE_ADV is 0. They overlap
    * the flow codes numerically (CINEMATIC_CIRCLE equals GAMEINIT), so the two sets cannot share
    * one variable without ambiguity.
    */
   public final int STATE_ADV = 0;
	
	/**
	 * In decimal these are 18 and 19, one and two past END, so they do not collide with any flow
	 * code.
	 */
	public final int DO_EXIT = 0x0012;
	public final int EXIT = 0x0013;	  
  
    
  /***************************************************************
  ======Enemy Relatives
  ***************************************************************/
  	  /** 敌人状态值 */
	  public final int ENEMY_STATE_NORMAL = 0;
	  public final int ENEMY_STATE_ALERT = 1;
	  public final int ENEMY_STATE_DEAD = 2;
	  public final int ENEMY_STATE_ATTACK_HEAVY=3;
	  public final int ENEMY_STATE_ATTACK_LIGHT=4;
	  
	  
	 /** 
	   * 巡逻<br>
	   * 守卫<br>
	   * 已经设定守卫或巡逻点的情况下<br>
	   * 巡逻守卫时配置巡逻区域或者守卫位置点<br>
	   */
	  public final int ENEMY_PARAM_GUARD   = 1;
	  public final int ENEMY_PARAM_PATROL  = 2;
	  public final int ENEMY_PARAM_PATROL_WAIT  = 3;
	  public final int ENEMY_PARAM_GUARD_BEFORE_PATROL  = 4;
	  
	  /**
	   * Enemy types run 0 to 6 without gaps, with ENEMY_TYPE_OTHERS as 0.
	   */
	  public final int ENEMY_TYPE_OTHERS=0;
	  public final int ENEMY_TYPE_SWORDMAN=1;
	  public final int ENEMY_TYPE_ARCHERMAN=2;
	  public final int ENEMY_TYPE_FLYMAN=3;
	  public final int ENEMY_TYPE_GUARD=4;
	  public final int ENEMY_TYPE_WINDOW_ARCHERMAN=5;
	  public final int ENEMY_TYPE_FIREBALL_GUARD=6;
	  
	  /**
	   * At -1 this lies outside the 0 to 6 type range, so it cannot be mistaken for a real type;
	   * ACTOR_EXTRA_USE_TRAILER further down has the same value.
	   */
	  public final int ENEMY_TYPE_USE_TRAILER=-1;

	  /**
	   * These enemy result codes are negative (-2 and -1 here, ENEMY_ATTACK_HEAVY is -3), so they
	   * never equal an ENEMY_STATE value, which runs 0 to 4.
	   */
	  public final int ENEMY_PUSH_PLAYER = -2 ;
	  public final int ENEMY_BE_PARRY = -1;
	  
	  /**
	   * Depth values rise from Z_HIDE (10) through Z_FIRST (50), Z_SECOND (100) and Z_THIRD (200)
	   * to Z_LAST (300), with Z_STATIC at -1 below them all.
	   */
	  public final  int  Z_STATIC =-1; 
 	  public final  int  Z_HIDE   = 10;
	  public final  int    Z_FIRST  =50;
	  public final  int     Z_SECOND=100;
	  public final  int     Z_THIRD  =200;
	  public final  int  Z_LAST=300;   
	  
	    public final int ACTOR_INSCREEN_RANGE = 0;
	  public final int ACTOR_PAINT_RANGE = 1;                 
          public final int ACTOR_UPDATEAI_RANGE = 2;                  
          public final int ACTOR_ALARM_RANGE = 1;            
          public final int ACTOR_NO_AI_RANGE = 10;	  
	  
	  
		/**
		 * Actor kind ids are not contiguous and are declared out of numeric order, so a new kind
		 * needs its number checked against the whole list.
		 */
		public final int ACTOR_HUNTER = 0;	                          
		public final int ACTOR_RECORDPOINT = 2;                        
		public final int ACTOR_ASSISTANT = 4;                           
		public final int ACTOR_CONTROL = 5;                             
		public final int ACTOR_EAGLE = 6;                             
		public final int ACTOR_CARDINAL = 7;                             
		public final int ACTOR_EFFECT = 8;                               
		public final int ACTOR_DRAGON = 9;                               
		public final int ACTOR_EVENT = 10;                            
		public final int	ACTOR_SWORD_GUARD = 11;                    
		public final int	ACTOR_CHAIN = 13;                    
		public final int	ACTOR_HINT = 14;
		/** 机关道具 */	  
		public final int ACTOR_ITEM = 3;                      
		/** 陶罐 */	  
		public final int ACTOR_JARITEM	 	 = 19;  
		/** 手持武器  */	  
		public final int ACTOR_WEAPON	 	 = 16;  
		/** 背景物 */	  
		public final int ACTOR_BACKGROUND	 	 = 18;  
		public final int	ACTOR_SWORD_GUARD_01 = 25;                 
		public final int	ACTOR_SWORD_GUARD_02 = 26;                 
		public final int	ACTOR_SWORD_GUARD_03 = 27;                 
		public final int	ACTOR_SWORD_GUARD_04 = 28; 
		public final int    ACTOR_BOSS = 21;
		public final int    ACTOR_FINAL_BOSS = 33;
		public final int    ACTOR_EYE = 37;
		public final int ACTOR_THROW_GUARD = 23;                         
		public final int    ACTOR_DIALOG = 46;
		public final int    ACTOR_COMICWINDOWS = 60;
		public final int    ACTOR_INTERFACE = 60;
		public final int	ACTOR_BOSS_CLAW = 38;                         
		public final int ACTOR_BOSS_LEVEL3 = 41;                         
		public final  int  ACTOR_BOSS_LEVEL5 = 42;                         
		public  final int ACTOR_CAMERA = 40;                         
		public final  int ACTOR_ENEMY_GENERATOR = 44;
		public  final int ACTOR_FIRE_PILLAR = 43;
		public final  int ACTOR_MAP = 35;
		public final  int ACTOR_GROUPCTRL =45;
		public final  int ACTOR_BOSS_LEVEL3_STONE =47;
		
		
		
	  /**
	   * Each actor flag is a single distinct bit, from 1 << 4 (16) to 1 << 10 (1024), so several
	   * can be set in one int with | and tested with &. For example, ACTOR_FLAG_NOT_ACTIVE |
	   * ACTOR_FLAG_NOT_DRAW is 32 + 128 = 160.
	   */
	  public final int ACTOR_FLAG_GROUP_UPDATE = 1 << 10;
	  public final int ACTOR_FLAG_IS_LINK_ACTOR = 1 << 8;
	  public final int ACTOR_FLAG_UPDATE_AI_IN_CINEMATIC = 1 << 9;
	  public final int ACTOR_FLAG_NOT_ACTIVE = 1 << 5;  
	  public final int ACTOR_FLAG_NOT_DRAW = 1 << 7;    
	  public final int ACTOR_FLAG_STOP_ANIM = 1 << 6; 	  
	  public final int ACTOR_FLAG_ALWAYS_ACTIVE = 1 << 4;
	  	  
	  	  
	     /** 
	 	 * 击退障碍 
	  	 */
	     public final int ENEMY_FLYBACK_RANGE   = 1;
		     
		     
		     
/*************************************************
*========EO Enemy Relatives=========
**************************************************/

	     
	    public final int SUPER_HINT_FRAMES= 30;
	  	     
	    	public final int FRAME_RECT_INDEX_0 = 0;
	    	public final int FRAME_RECT_INDEX_1 = 1;
	    
	    
		public final int PREGAME = 1;
		
		public final int LEVEL_SPEED =3;
		
		/**
		 * The number in each name is one more than its value: LEVEL_TYPE_1 is 0.
		 */
		public final int LEVEL_TYPE_1 = 0;	
		public final int LEVEL_TYPE_2 = 1;
		public final int LEVEL_TYPE_3 = 2;
				
	  public final int ENEMY_ATTACK_HEAVY = -3;
	  
			
				public final int GOODS_NULL = 0;
/** 体力道具 */				
					public final int GOODS_HEART = 1;

						/**
						 * This is one more than the highest goods code, GOODS_HEART, so it counts
						 * the goods codes including GOODS_NULL and can size an array indexed by
						 * them. In the HP values below, INIT_HP 60 plus two INCREASE_HP steps of
						 * 20 reaches MAX_HP 100.
						 */
						public final int MAX_GOODS_TYPE = 2;
/** 最大体力值 */				
						public final int MAX_HP = 100;	
	/** 最大体力值,猎人和龙 */	
						public final int MAX_HEART_NUM_HUNTER_DRAGON = 100;
	/** 初始体力 */							
						public final int INIT_HP = 60;
/** 升级加血量 */				
						public final int INCREASE_HP = 20;	
						public final int MAX_EYE_NUM = 5;
		 /**
		  * Each raw key is one bit, from 0x0001 up to 0x00040000 (bits 0 to 18), so one key-state
		  * int can record any number of keys held at once. The digit keys take the low ten bits in
		  * order, with DK_NUMn equal to 1 << n.
		  */
		 public final int 	DK_NUM0=0x0001;
		 public final int 	DK_NUM1=0x0002;
		 public final int 	DK_NUM2=0x0004;
		 public final int 	DK_NUM3=0x0008;
		 public final int 	DK_NUM4=0x0010;
		 public final int 	DK_NUM5=0x0020;
		 public final int 	DK_NUM6=0x0040;
		 public final int 	DK_NUM7=0x0080;
		 public final int 	DK_NUM8=0x0100;
		 public final int 	DK_NUM9=0x0200;
		 public final int 	DK_POUND=0x0400;/** # */
		 public final int 	DK_STAR=0x0800;/** * */
		 public final int 	DK_PAD_LEFT=0x1000;
		 public final int 	DK_PAD_RIGHT=0x2000;
		 public final int 	DK_PAD_UP=0x4000;
		 public final int 	DK_PAD_DOWN=0x8000;
		 public final int 	DK_PAD_MIDDLE=0x00010000;
		 public final int	DK_SOFT_LEFT=0x00020000;
		 public final int	DK_SOFT_RIGHT=0x00040000;
		 /* GAME KEY INPUT MAP */
		     public final int GK_UP = DK_NUM2 | DK_PAD_UP;
		     /**
		      * Each game-key mask is the OR of the raw key bits that trigger it. GK_UP is DK_NUM2
		      * | DK_PAD_UP = 0x4004, so a test with & matches either key. The diagonals carry a
		      * single digit key and no pad bit.
		      */
		     public final int GK_UPLEFT = DK_NUM1;
		     public final int GK_UPRIGHT = DK_NUM3;
		     public final int GK_LEFT = DK_NUM4 | DK_PAD_LEFT;
		     public final int GK_RIGHT = DK_NUM6 | DK_PAD_RIGHT;
		     public final int GK_DOWN = DK_NUM8 | DK_PAD_DOWN;
		     public final int GK_DOWNLEFT = DK_NUM7;
		     public final int GK_DOWNRIGHT = DK_NUM9;
		     /**
		      * This is 0x10 | 0x40 | 0x1000 | 0x2000 = 0x3050, so one & test catches any
		      * horizontal key, digit or pad.
		      */
		     public final int GK_LEFTRIGHT = DK_NUM4 | DK_NUM6 | DK_PAD_LEFT | DK_PAD_RIGHT;	  
		     public final int GK_CENTER = DK_NUM5 | DK_PAD_MIDDLE;
		     /**
		      * 262144 is 0x40000, the same bit as DK_SOFT_RIGHT and therefore as GK_CONFIRM.
		      */
		     public final int 	GK_MENU=262144;
		public final int GK_BACK =DK_SOFT_LEFT;//0x00020000;
		public final int GK_CONFIRM=DK_SOFT_RIGHT;
		/**
		 * This is 0x40000 | 0x20 | 0x10000 = 0x50020, so the right soft key, the 5 key and the pad
		 * centre all count as select.
		 */
		public final int GK_SELECT = GK_CONFIRM | GK_CENTER;
		     /**
		      * 0x800 is the DK_STAR bit.
		      */
		     public final int GK_AUTOPLAY = 0x00000800;
		     /**
		      * This reuses the DK_POUND bit. Below, 1020 is 0x3FC, the bits DK_NUM2 through
		      * DK_NUM9, and 1023 is 0x3FF, all of DK_NUM0 through DK_NUM9.
		      */
		     public final int GK_DEBUG = DK_POUND;
		     /** 数字键2~9 */
		     public final int GK_ANY_LETTER = 1020;
		     /** 数字键0~9 */
		     public final int GK_ANY_NUM = 1023;
		     /**
		      * The seven cheat masks add no bits of their own; they reuse the direction masks in
		      * the order up, up, down, down, left, left, right.
		      */
		     public final int GK_CHEAT1 = GK_UP;
		     public final int GK_CHEAT2 = GK_UP;
		     public final int GK_CHEAT3 = GK_DOWN;
		     public final int GK_CHEAT4 = GK_DOWN;
		     public final int GK_CHEAT5 = GK_LEFT;
		     public final int GK_CHEAT6 = GK_LEFT;
		     public final int GK_CHEAT7 = GK_RIGHT;
			/**
			 * 8776 is 0x2248, which is DK_PAD_RIGHT | DK_NUM9 | DK_NUM6 | DK_NUM3: right together
			 * with both right diagonals. Likewise 4242 is 0x1092, which is DK_PAD_LEFT | DK_NUM7 |
			 * DK_NUM4 | DK_NUM1.
			 */
			public final int GK_RIGHT_EX=8776;
			public final int GK_LEFT_EX=4242;
		/**
		* Actor's AI control param...
		*/
		public final int ACTOR_EXTRA_NORMAL_CHAIN = 0;
		/**
		 * The chain values 0 to 2 equal CHAIN_TYPE_NORMAL, CHAIN_TYPE_JUMP and CHAIN_TYPE_HINT
		 * numerically. The kill and guard values reuse 1 to 3, and the weapon values reuse 0 to 2,
		 * so each set is meaningful only on its own.
		 */
		public final int ACTOR_EXTRA_JUMP_CHAIN = 1;
		public final int ACTOR_EXTRA_HINT_CHAIN = 2;
		public final int ACTOR_EXTRA_KILL = 1;
		public final int ACTOR_EXTRA_GUARD = 2;
		public final int ACTOR_EXTRA_FIREBALL_GUARD = 3;
		public final int	ACTOR_EXTRA_WEAPON_NONE = 0;
		public final int	ACTOR_EXTRA_WEAPON_BOW = 1;
		public final int	ACTOR_EXTRA_WEAPON_ARROW = 2;
		
		
		public final int ACTOR_EXTRA_USE_TRAILER = -1;
		
	/**
	* Cinematic Control Command List Define...
	*/
	public final int CCMD_FIRST_CUSTOM = 100;
	/**
	 * Each cinematic command code is a group base plus an offset of 1 to 9: camera 10, object
	 * layer 20, basic 30 and CCMD_SI 40. For example, CCMD_BASIC_EVENT3 is 30 + 9 = 39 and
	 * CCMD_SI_SET_POS is 40 + 1 = 41, so dividing a code by 10 gives its group. An offset of 10 or
	 * more would run into the next group; CCMD_FIRST_CUSTOM (100) lies above all of them.
	 */
	public final int CCMD_BASIC = 30;
		public final int CCMD_BASIC_SET_POS	= CCMD_BASIC + 1;
		public final int CCMD_BASIC_SET_ACTION = CCMD_BASIC + 2;
		public final int CCMD_BASIC_SET_ACTION_FLAGS = CCMD_BASIC + 3;
		public final int CCMD_BASIC_OBJEVENT1 = CCMD_BASIC + 4;
		public final int CCMD_BASIC_OBJEVENT2 = CCMD_BASIC + 5;
		public final int CCMD_BASIC_OBJEVENT3 = CCMD_BASIC + 6;
		public final int CCMD_BASIC_EVENT1 = CCMD_BASIC + 7;
		public final int CCMD_BASIC_EVENT2 = CCMD_BASIC + 8;
		public final int CCMD_BASIC_EVENT3 = CCMD_BASIC + 9;
	public final int CCMD_CAMERA = 10;
		public final int CCMD_CAMERA_SET_POS = CCMD_CAMERA + 1;
		public final int CCMD_CAMERA_CENTER_TO = CCMD_CAMERA + 2;	
	public final int CCMD_OBJ_LAYER = 20;
		public final int CCMD_OBJ_LAYER_SET_POS = CCMD_OBJ_LAYER + 1;
		public final int CCMD_OBJ_LAYER_SET_ANIM = CCMD_OBJ_LAYER + 2;
		public final int CCMD_OBJ_LAYER_ADD_FLAGS = CCMD_OBJ_LAYER + 3;
		public final int CCMD_OBJ_LAYER_REMOVE_FLAGS = CCMD_OBJ_LAYER + 4;
	public final int CCMD_SI = 40;
		public final int CCMD_SI_SET_POS = CCMD_SI + 1;
		public final int CCMD_SI_SET_ANIM = CCMD_SI + 2;
		public final int CCMD_SI_ADD_FLAGS = CCMD_SI + 3;
		public final int CCMD_SI_REMOVE_FLAGS = CCMD_SI + 4;

	/**
	 * Cinematic Track List Define...
	 */
	public final  int CTRACK_BASIC = 0;
	/**
	 * Track ids run 0 to 3 and do not follow the command bases: CTRACK_BASIC is 0, while
	 * CCMD_BASIC is 30.
	 */
	public final int CTRACK_CAMERA = 1;
	public final  int CTRACK_OBJ_LAYER = 2;
	public final int CTRACK_SI = 3;

	public final int	CONTROL_NOT_ACTIVE	= 0;
	public final int CONTROL_ACTIVE = 1;
	public final int CONTROL_REACTIVE	= 2;
	public final int CONTROL_OTHER = -1;
	public final int CONTROL_WAIT = 3;


	public final int	HUNTER_ABILITY_1 = 1;

		public final int HUNTER_SHIELD_0 = 0;
			public final int HUNTER_SHIELD_1 = 1;
		public final int HUNTER_SHIELD_2 = 2;
		public final int HUNTER_SHIELD_3 = 3;
	/**
	 * Shield levels run 0 to 3, so the full level is the top value, 3.
	 */
	public final int HUNTER_SHIELD_FULL	= HUNTER_SHIELD_3;



	/**
	 * Apart from this one, the hunter states are powers of two from 1 to 128 and can be combined
	 * in one int. This value is 0 and has no bit, so it can only be checked by equality, never
	 * with &.
	 */
	public final int HUNTER_STATE_BATTLE_CAN_BACK = 0;
	public final int	HUNTER_STATE_BATTLE	 	 = 1;
	/** 
	 * 隐蔽
	 */
	public final int	HUNTER_STATE_STEALTH = 2;
	public final int	HUNTER_STATE_STEALTH_HAS_ENEMY = 4;
	public final int	HUNTER_STATE_STEALTH_CROWD = 8;
	public final int	HUNTER_STATE_RIDING = 16;
	public final int	HUNTER_STATE_LITTLE	 	 = 32;
	/**
	 * 绳索飞行中
	 */
	public final int	HUNTER_STATE_CHAIN	 	 = 64;
	public final int	HUNTER_STATE_CART	 	 = 128;

	/**
	 * Apart from the sword (0), each weapon is a single bit: 1, 2, 4 and 8, then 0x10 and 0x20 for
	 * the combos. The sword has no bit, so a mask test cannot detect it.
	 */
	public final int	HUNTER_WEAPON_SWORD	 = 0;
	public final int	HUNTER_WEAPON_BOW	 = 1;
	public final int	HUNTER_WEAPON_ROPE	 = 2;
	public final int	HUNTER_WEAPON_BOMB	 = 4;
	public final int	HUNTER_WEAPON_CLAW	 = 8;
	public final int	HUNTER_WEAPON_COMBO3	 = 0x20;
	public final int	HUNTER_WEAPON_COMBO2	 = 0x10;


	/**
	 * 木桶状态
	 */	
	public final int	WOODBUCKET_FLAG_BEATTACKED	 	 = 1<<0;//被攻击
	
		 /**
		  * Message codes run from 1 to 41 with no value repeated, so one int can carry any of
		  * them. Some are written static and some are not, which makes no difference inside an
		  * interface.
		  */
		 public final int MSG_HOLD_BROKEN_POLE	 	 =1;	
		public final int MSG_DRAG_FLAG_FALL = 2;
		 public final int MSG_DRAG_FLAG_OVER = 3;
		 public final int MSG_BE_ATTACKED	 	 =4;	  
		 public final int MSG_DETECT_ENEMY = 5;
		 public final int MSG_ATTACK	 	 =6;	
		 public final int MSG_ROPE_CUT = 7;
		 public final int MSG_ROPE_RISING = 8;
		 public final int MSG_ROPE_RISED = 9;
		 public final int MSG_ALERT = 10;
		 public final int MSG_REBOUND_ON_BED = 11;
		 public final int MSG_HIGHKILL = 12;
		 public static final int MSG_SLIDEKILL = 13;
		 /** 风筝起飞飞行 */
		 public final int MSG_KITE_FLY = 14;
		 /** 滑板飞出 */
		 public static final int MSG_BOARD_LAUNCH = 15;
		 public static final int MSG_BLOCK_ATTACK = 16;
		 public static final int MSG_BE_BLOCK_FALL = 17;
		 public static final int MSG_HURT_FALL = 18;
		 public static final int MSG_HIDE = 19;
		 public static final int MSG_BE_ATTACKED_FALL = 20;
		 public static final int MSG_FALL_DAMAGE = 21;
		 public static final int MSG_FIRE_FALL = 22;
		 /** 到达检查点*/
		 public static final int MSG_MEET_CHECKPOINT = 23;
		 public static final int MSG_STAFF_CIR = 24;
		 public static final int MSG_STAFF_CIR_OVER = 25;
		 public static final int MSG_BE_THROW = 26;
		 /** 钉刺 */
		public static final int MSG_PUNCTURE = 27;
		/** 火焰喷射*/
		public static final int MSG_BE_FIRED = 28;
		/** 手拉推动人*/
		public static final int MSG_PUSHPULL_CITIZEN = 30;
		/** 市民状态消息*/
		public static final int MSG_CITIZEN_INSCREEN = 31;
		public static final int MSG_ENEMY_INSCREEN = 32;
		/** 敌人转头事件*/
		public static final int MSG_TURN_TO_BACK = 33;
		/** 敌人格挡事件*/
		public static final int MSG_PARRY = 34;
		public static final int MSG_RUNING_CART = 35;
		/** 踩到敌人事件*/
		public static final int MSG_STEP_ENEMY = 36;
		/** 木箱击中事件*/
		public static final int MSG_BOX_HIT = 37;
		public static final int MSG_DRAGON_BE_ATTACKED = 38;
		public static final int MSG_DRAGON_BE_CATCHED = 39;
		public static final int MSG_DRAGON_BE_COLLIDED = 40;		
		public static final int MSG_DRAGON_BOSS_ATTACK = 41;			
		
	
	public final int CITIZEN_STATE_STAND = 0;
	public final int CITIZEN_STATE_WALK = 1;
	public final int CITIZEN_STATE_RUN = 2;
	public final int CITIZEN_STATE_ALERT = 3;

	public final int CITIZEN_OLDWOMAN = 0;
	public final int CITIZEN_OLDMAN = 1;
	public final int CITIZEN_CHILD = 2;
	/*
	 * 距离英雄太远自动消失
	 */
	public static final int CITIZEN_DISAPPEAR_RANGE = 1;

	public final int DRAGON_STATE_STAND = 0;
	public final int DRAGON_STATE_RUN = 1;
	public final int DRAGON_STATE_TURN = 2;

	public final int CHAIN_TYPE_NORMAL = 0;
	public final int CHAIN_TYPE_JUMP = 1;
	public final int CHAIN_TYPE_HINT = 2;
	public final int CHAIN_TYPE_CLAW = 3;

	/**
	 * Still is -1, so left and right keep 0 and 1.
	 */
	public final int CHAIN_SUB_STILL= -1;
	public final int CHAIN_SUB_LEFT= 0;	
	public final int CHAIN_SUB_RIGHT= 1;
	/**
	 * 未拿到绳子拉车
	 */
	public static final int CHAIN_EMPTY= 0;
	public static final int CHAIN_OCCUPIED= 1;

	public final int BOX_STILL = 0;
	public final int BOX_MOVE = 1;

			/** 敌人的层级类型 */
			public static final int ENEMYCONTROL_TYPE_ACTIVEACTOR = 1;
			public static final int ENEMYCONTROL_TYPE_GOOUTFROMACTOR = 2;
			public static final int ENEMYCONTROL_TYPE_CLIMBUP = 3;
			
public final int ARROW_DISAPPEAR_RANGE = 2;
public final int ASSISTANT_DOOR_EXIT_FLIP = 1;

	/** 地形物理类型 */
	public final int PHY_AIR = 0;
	/**
	 * The physics kinds here ascend from PHY_AIR (0) to PHY_SLIDE_LH (27).
	 */
	public final int PHY_LIMITCAM = 1;
	public final int PHY_DEATH = 2;
	public final int PHY_ROTATE = 3;
	public final int PHY_FLAG = 4;
	public final int PHY_RAIL = 5;
	public final int PHY_HURT = 6;
	public final int PHY_PILLAR = 7;
	public final int PHY_KILLPILLAR = 8;
	public final int PHY_CLIMB = 9;
	public final int PHY_FAKESOLID = 10;
	public final int PHY_WINDOW = 10;
	public final int PHY_BAR = 11;
	public final int PHY_SOLID = 12;
	public final int PHY_SLIDE_R = 12;
	public final int PHY_SLIDE_L = 13;
	public final int PHY_SLOPE_RH = 14;
	public final int PHY_SLOPE_RL = 15;
	public final int PHY_SLOPE_LL = 16;
	public final int PHY_SLOPE_LH = 17;
	public final int PHY_REBOUND = 18;
	public final int PHY_POLE = 19;
	public final int PHY_GROUND = 20;
	public final int PHY_WOOD = 21;
	public final int PHY_WOOD_CLIMB = 22;
	public final int PHY_GROUND_UP = 23;
	public final int PHY_SLIDE_RH = 24;
	public final int PHY_SLIDE_RL = 25;
	public final int PHY_SLIDE_LL = 26;
	public final int PHY_SLIDE_LH = 27;


/**
 * As a member of an interface, this class is implicitly public and static. Its fields have no
 * access modifier, though, so only code in com.dorverel.app can read them, as
 * STATE.GenericEvents2.FadeOut and so on; the codes run 0 to 3.
 */
class GenericEvents2 
	{
	        //SCENE FADE EFFECT
	        final static int FadeOut=0;
	        final static int  FadeIn=1;
	        final static int  FadeZero=2;
	        //------
	        final static int  EndLevel=3;	  
	}
/**
 * This has the same access as GenericEvents2: the class is reachable anywhere, but its codes 0 to
 * 2 are readable only inside com.dorverel.app.
 */
class ObjectAttributeModification {
	final static int ChangeObjectZOrder=0;
	final static int UpdateAI=1;
	    final static int  Remove=2;    
	}
/**
 * The task types 0 to 2 are declared after the nested classes, yet they are still fields of STATE
 * itself, not of those classes.
 */
public static final int TASK_TYPE_SKIN = 0;
    
    public static final int TASK_TYPE_DIALOG = 1;
    
public static final int TASK_TYPE_TIP = 2;
}
