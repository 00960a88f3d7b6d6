package com.dorverel.app;

import javax.microedition.lcdui.Graphics;

public class cActor implements ANIM, DATA, DEF, ISoundList, STATE, TEXT {

    static int s_jumpBlocked;
    static int s_jumpKey;

    static boolean s_boss_claw_hand_Attacking_start;
    public static int s_assWeapon;
    public int _nCrtNextAnim;
    int m_Att_action;
    static cActor[] s_scanActorList;
    
    public static int s_scanX1;
    public static int s_scanY1;
    public static int s_scanX2;
    public static int s_scanY2;
    public static int s_assAimAngle;
    public static cActor s_assStandOnItem;

    /**
     * Layout is anim ids then key masks, read by CheckCombo; the id count must stay one more than
     * the key count.
     */
    static final int HUNTER_COMBO_1[] = new int[] {
        79,
        80,
        81,
        65568,
        65568,
    };
    
    static final int HUNTER_COMBO_2[] = new int[] {
        79,
        166,
        167,
        33024,
        33024,
    };    
    
    static final int HUNTER_COMBO_522[] = new int[] {
        79,
        230,
        231,
        16388,
        16388,
    };        
    
    public static cActor s_Target;
    public static cActor s_scanActor;

    public int _flags;
    public cActor _link;
    public int _nCrtAFrame;
    public int _nCrtAnim;
    public int _nCrtPrevAnim;
    public int _posX;
    public int _posY;
    public int[] _rectVis;
    public cActor _son;
    public cSprite _sprite;
    public int m_Default_pY;
    public int m_GoodsType;
    public int m_Timer;
    public int m_aX;
    public int m_aY;
    public cActor m_actorNotify;
    public int m_actorType;
    public int m_blood;
    int m_chn_l1;
    int m_chn_len;
    int m_flagAttack;
    public boolean m_flipX;
    public int m_pX;
    public int m_pY;
    public int m_paramTime;
    public int m_paramX1;
    public int m_paramX2;
    public int m_paramY;
    public int m_state;
    int m_theta;
    public int m_uniID;
    public int m_vX;
    public int m_vY;
    public int m_z_order;
    public int[] _rect = new int[4];

    static
    {
    	s_assAimAngle = 90;
        s_assStandOnItem = null;
    }
    
    static void showProgressBar(Graphics g, int curt, int total, int x, int y, int w, int h, int color, int curColor)
    {
        // Zero or negative totals draw nothing, which also avoids a division by zero.
        if( total > 0 )
        {
            // x and y are the centre of the bar, not its corner.
            int ox = x - ( w >> 1 );
            int oy = y - ( h >> 1 );
            // Fill width is scaled to the inner width w-2 because a one-pixel border is kept on
            // each side; e.g. w 102, curt 1, total 3 gives 33.
            int offset = (w-2)*curt/total;
            // Any progress above zero shows at least one pixel, and the result is clamped to
            // 0..w-2 for out-of-range curt.
            if( offset == 0 )
            {
                if( curt > 0 )
                {
                    offset = 1;
                }
            }
            else
            if( offset < 0 )
            {
                offset = 0;
            }
            else
            if( offset > w-2 )
            {
                offset = w-2;
            }
            g.setColor(color);
            g.fillRect(ox, oy, w, h);
            g.setColor(curColor);
            g.fillRect(ox+1, oy+1, offset, h-2);
        }
    }
    
    // 解鎖技能
    public static void unlockWeapon( int weapon ){
        cGame.s_rs_weaponUnlocked |= weapon;
    }

    // 啟用actor
    void ActivateAct(int act_uid)
    {
        if (act_uid > 0) {
            cActor act = cGame.GetActorByUID(act_uid);
            // 啟用物件
            if (act != null && (act._flags & 0x20) != 0) {
                act._flags &= ~0x20;
                act.Update();
            }
        }
    }

    // 啟動鐵釘
    void ActiveNail()
    {
        // Negative parameters are folded to positive; the ones digit picks the direction type and
        // the tens digit the mode, so 12 means type 2, mode 1.
        m_paramX1 = Math.abs(m_paramX1);
        int type = m_paramX1 % 10;
        int mode = m_paramX1 / 10;
        _flags |= 0x10;
        _flags &= ~0x20;
        _flags &= ~0x80;
        m_paramX2 = Math.abs(m_paramX2);
        m_Att_action = Math.abs(m_Att_action);
                
        m_Timer = 0;
        // Speed 0 is raised to 1 so an activated nail always moves.
        if( m_paramX2 == 0 )
        {
            m_paramX2 = 1;
        }
        switch (m_paramY) {
            case 129:
            {
                // 橫向發射
                m_vX = ((m_flipX)?-1:1) * (m_paramX2<<8);
            } break;
            
            case 130:
            case 155:
            {
                switch( type )
                {
                case 1:
                    m_vY = -m_paramX2;
                    break;
                case 3:
                case 0:
                    m_vY = m_paramX2;
                    break;
                case 2:
                    m_vY = m_paramX2;
                    break;
                }
                // Speeds are stored in fixed point with 8 fractional bits.
                m_vY <<= 8;
                // Only downward speeds are divided, and only by values above 1, so m_Att_action 0
                // or 1 never divides.
                if( m_vY > 0 && m_Att_action > 1 )
                {
                    m_vY /= m_Att_action;
                }
                // Mode 0 chains activation to the nail whose UID is in m_paramTime, and each
                // activated nail does the same in turn.
                if( mode == 0 )
                {
                    // 後續陸續發射
                    ActiveNextNail();
                }
            } break;
            
            case 131:
            {
                // 落下的鐵釘
                m_vY = m_paramX2 << 8;
                if( m_vY > 0 && m_Att_action > 1 )
                {
                    m_vY /= m_Att_action;
                }
                m_aY = 0;
            } break;
        }
    }
    
    // 開始處理下一個鐵釘
    void ActiveNextNail()
    {
        if( m_paramTime > 0 )
        {
            cActor act = cGame.GetActorByUID(m_paramTime);
            // Only actors still flagged 0x20 are started, so a nail already running is not
            // restarted and a chain stops there.
            if( act != null && ( act._flags &  0x20 ) != 0 )
            {
                act.ActiveNail();
            }
        }
    }
    
    // 添加特效
    void AddBossEffect( int anim )
    {
        AddBossEffect( 9, anim );
    }
    void AddBossEffect( int spr_id, int anim )
    {
        AddBossEffect( spr_id, anim, m_flipX );
    }
    void AddBossEffect( int spr_id, int anim, boolean flipX )
    {
        // Default X is the mean of the left and right edges of the hero's attack rect and this
        // actor's rect, i.e. midway between the two.
        AddBossEffect( spr_id, anim, flipX,( cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2] + _rect[0] + _rect[2] ) >> 2,
                       ( m_pY ) );
    }
    void AddBossEffect( int spr_id, int anim, boolean flipX, int effectX, int effectY )
    {
        // The effect is placed on the first of this actor and the hero that has no son; if either
        // already shows the same sprite and anim nothing is added, so one effect is never doubled.
        cActor[] find_array =
        {
            this,
            cGame.s_mc,
        };
        cActor empty_actor = null;
        for( int i = 0; i < find_array.length; i++ )
        {
            cActor act = find_array[i];
            if( act._son != null )
            {
                if( cGame.s_sprites[spr_id] == act._son._sprite &&
                    anim == act._son._nCrtAnim )
                {
                    return;
                }
            }
            else
            if (empty_actor == null) {
                empty_actor = act;
            }
        }
        if (empty_actor != null) {
            empty_actor.AddEffect(spr_id, anim, flipX, effectX, effectY, m_z_order - 1);
        }
    }
    
    void AddEffect( int spr_id, int anim, boolean flipX, int effectX, int effectY, int z_order )
    {
        // An existing son is reused and only repositioned; its sprite and anim are set only when
        // it is first created.
        if( _son == null )
        {
            CreateSonActor( 8, spr_id, anim, z_order );
        }
        _son.m_flipX = flipX;
        _son.m_pX = effectX;
        _son.m_pY = effectY;
    }
    
    void AddEffect( int anim, boolean flipX, int effectX, int effectY )
    {
        AddEffect( 9, anim, flipX, effectX, effectY, m_z_order - 1 );
    }
    
    public void AddHintKey(int type, int x, int y) {
        // Only one hint is created while a son exists; later calls with new coordinates are
        // ignored.
        if( _son == null )
        {
            CreateSonActor( 14, 17, type, 302 );
            _son.m_pX = x;
            _son.m_pY = y;
            _son.m_flipX = false;
        }
    }

    // 騎乘時同步主角的位置
    void AdjustDragonRidingPosistion()
    {
        cGame.s_mc.m_aX = m_aX;
        cGame.s_mc.m_aY = m_aY;
        cGame.s_mc.m_vX = m_vX;
        cGame.s_mc.m_vY = m_vY;
        cGame.s_mc.m_pX = m_pX;
        // The hero stands on the mount's top edge rather than its Y position.
        cGame.s_mc.m_pY = _rect[1];
        cGame.s_mc.m_flipX = m_flipX;
    }
    void AdjustRidingPosistion()
    {
        _link.m_aX = m_aX;
        _link.m_aY = m_aY;
        _link.m_vX = m_vX;
        _link.m_vY = m_vY;
        _link.m_pX = m_pX;
        _link.m_pY = m_pY;
        _link.m_flipX = m_flipX;
    }

    // 對齊基礎圖塊的上方位置
    void AlignBaseTilesetY( int tileY )
    {
        // Snaps to the nearest 24-pixel tile boundary, rounding half up: tileY 30 gives 42-18=24,
        // tileY 35 gives 47-23=24, tileY 36 gives 48.
        int new_pos = tileY+12;
        new_pos -= new_pos%24;
        m_pY = m_Default_pY = new_pos;
        // _posY keeps the same position in 8-bit fixed point.
        _posY = (m_pY)<<8;
    }

    void ApplyAnimOff( boolean bApply )
    {
        if( _sprite != null )
        {
            int ox = _sprite.GetAFramesOX(_nCrtAnim,_nCrtAFrame);
            int oy = _sprite.GetAFramesOY(_nCrtAnim,_nCrtAFrame);
            if( ( _flags & 1 ) != 0 )
            {
                ox = -ox;
            }
            if( ( _flags & 2 ) != 0 )
            {
                oy = -oy;
            }
            if( bApply )
            {
                m_pX += ox;
                m_pY += oy;
            }
            else
            {
                m_pX -= ox;
                m_pY -= oy;
            }
        }
    }

    void ApplyChainPos( cActor link_act )
    {
        // Each chain link counts as 1536 in fixed point, i.e. 6 pixels; theta also carries 8
        // fractional bits, so only its integer part is passed to Sin and Cos.
        int chn_len = 1536 * m_chn_l1;
        int len_x = (chn_len*(cGame.Sin(m_theta>>8)))>>8;
        int len_y = (chn_len*(cGame.Cos(m_theta>>8)))>>8;
        link_act._posX = _posX + len_x;
        // The linked actor hangs below the chain end by its own rect height, and its motion is
        // zeroed so the chain alone places it.
        link_act._posY = _posY + len_y + (((link_act._rect[3]-link_act._rect[1]))<<8);
        link_act.m_pX = (link_act._posX)>>8;
        link_act.m_pY = (link_act._posY)>>8;
        link_act.m_aY = 0;
        link_act.m_aX = 0;
        link_act.m_vY = 0;
        link_act.m_vX = 0;
    }

    void AttackAct( int anim_id, int x, int y )
    {
        SetAnim( 9 );
    }

    void BlockedJumpXMove()
    {
        BlockedJumpXMove( true );
    }
    void BlockedJumpXMove( boolean bJumpMode )
    {
        // 防止跳躍卡牆移動
        if( bJumpMode )
        {
            // Jump nudging only happens after 12 blocked frames, while rising slowly and not into
            // a wall.
            if( CheckWall() || s_jumpBlocked < 12 || m_vY > 0 ||
                    m_vY+m_aY < -3 )
            {
                return;
            }
        }
        else
        {
            if( m_vX != 0 )
            {
                return;
            }
        }
        int key_opt = 0;
        switch( s_jumpKey )
        {
        case 2:
            key_opt = -1;
            break;
        case 8:
            key_opt = 1;
            break;
        case 16388:
            key_opt = m_flipX?-1:1;
            break;
        }
        if( key_opt == 0 )
        {
            return;
        }
        // 非跳躍時, 需與主角足夠接近
        if( bJumpMode ||
                ( ( cGame.s_mc.m_flipX &&
                Math.abs(cGame.s_mc._rect[0]-_rect[2])<=166 )
                ||
                ( !cGame.s_mc.m_flipX &&
                Math.abs(cGame.s_mc._rect[2]-_rect[0])<=166 ) ) )
        {
            // The push is 10 pixels per frame in fixed point; the counter restarts so the next
            // nudge needs another 12 blocked frames.
            m_vX = key_opt*(10<<8);
            s_jumpBlocked = 0;
        }
    }
    
    boolean BossClaw_CheckBeAttacked()
    {
        boolean bRet = false;
        int oldBlood = GetBloodValue();
        
        // The claw hand (type 38, goods 0) can only be hit while the claw attack is not running,
        // unless its UID is -1; hits also need no active effect son and a changed anim, so one
        // swing hits once.
        if((m_actorType != 38 || m_GoodsType != 0 || !s_boss_claw_hand_Attacking_start || m_uniID == -1)
        && IsRectCrossing(cGame.s_mc._rectAtt, _rect) && _son == null
        && _nCrtPrevAnim != _nCrtAnim)
        {
            m_flagAttack = 1;

            if(m_GoodsType == 1)
            {
            	// Damage is a share of the blood before the hit: 25/900 of it, about 2.8 percent.
            	m_blood -= oldBlood * (25) / 900;
                
                SetBattleInfo(m_actorType, m_uniID, m_blood, GetBloodValue());

                // Once blood falls to a tenth of the pre-hit value or less, the hurt anim 20 is
                // started.
                if (m_blood <= oldBlood - oldBlood * 9 / 10) {
                    SetAnim(19 + 1);
                }
            }
            else if(m_GoodsType == 0)
            {
            	 // Type 0 loses 10/900 of its blood plus a flat 4 per hit.
            	 m_blood -= oldBlood * (10) / 900;

                m_blood -= 4;
                
                SetBattleInfo(m_actorType, m_uniID, m_blood, GetBloodValue());
            }
            
            // SE
            cGame.play_sound_SFX(35);
            AddBossEffect( 14 );
            bRet = true;
        }
        return bRet;
    }
    
    boolean BossQTENotify(int anim_id, int x, int y, int[] role_anims)
    {
       return BossQTENotify( 17, anim_id, x, y, role_anims, false);
    }

    boolean BossQTENotify(int anim_id, int x, int y, int[] role_anims, boolean animFixedFront)
    {
       return BossQTENotify( 17, anim_id, x, y, role_anims, animFixedFront);
    }
    
    boolean BossQTENotify(int sprite_id, int anim_id, int x, int y, int[] role_anims, boolean animFixedFront)
    {
        boolean bRet = false;
        // The notify actor is made lazily and dropped when blood reaches zero; with animFixedFront
        // set it is never created, so the later flag write relies on one made earlier.
        if( m_blood > 0 )
        {
            if( m_actorNotify == null && !animFixedFront)
            {
                m_actorNotify = CreateActor( 8 );
                m_actorNotify.m_uniID = -1;
                m_actorNotify.m_visRange = 0;
                m_actorNotify.m_actorType = 8;
                m_actorNotify._sprite = cGame.GetSprite( sprite_id );
                m_actorNotify.SetAnim(anim_id);
                m_actorNotify.m_z_order = m_z_order+1;
                m_actorNotify.m_pX = x;
                m_actorNotify.m_pY = y;
                m_actorNotify.m_flipX = false;
                m_actorNotify.GetRect();
                cGame.AddActor(m_actorNotify);
            }
            
            if (!animFixedFront)
			{
                // While the boss plays one of role_anims the notify actor is shown at x,y with its
                // anim reset if the sprite changed; otherwise it is hidden with flags 192.
                for( int i = 0; i < role_anims.length; i++ ){
                    if( role_anims[i] == _nCrtAnim )
                    {
                        if( m_actorNotify._sprite != cGame.s_sprites[sprite_id] )
                        {
                            m_actorNotify._sprite = cGame.s_sprites[sprite_id];
                            m_actorNotify._nCrtAnim = -1;
                        }
                        if( m_actorNotify._nCrtAnim != anim_id )
                        {
                            m_actorNotify.SetAnim(anim_id);
                        }
                        m_actorNotify.m_pX = x;
                        m_actorNotify.m_pY = y;
                        m_actorNotify._flags = 16;
                        // Returns true only when a role anim matched; every other path returns
                        // false.
                        return true;
                    }
                }
			}
            
            m_actorNotify._flags = 192;
        }
        else
        if( m_blood <= 0 )
        {
            if( m_actorNotify != null )
            {
                cGame.RemoveActor(m_actorNotify);
                m_actorNotify = null;
            }
        }
        return bRet;
    }
    
    void BoxCheckEnemiesCollision( cActor act )
    {
        for( int i = 0; i < cGame.s_paint_actors_num;i++ )
        {
            cActor pact = cGame.s_paintActors[i];
            if( pact != null )
            {
                switch( pact.m_actorType )
                {
                case 11:
                case 23:
                case 25:
                case 26:
                case 27:
                case 28:
                    if( !pact._IsRectVisNull() &&
                        IsRectCrossing( pact._rectVis, act._rectVis ) )
                    {
                        CheckBlockActor( pact, act );
                    }
                    break;
                }
            }
        }
    }
    
    void CalcScanLine(int pX, int pY)
    {
        int nCount = 0;
        int i;
        // Only the first 32 slots are cleared and filled; more than 32 matching on-screen actors
        // would run past that range.
        for (i = 0; i < 128 / 4; ++i) {
            s_scanActorList[i] = null;
        }
        for (i = 0; i < cGame.s_paint_actors_num; ++i)
        {
            cActor actor = cGame.s_paintActors[i];
            if (actor != null && cGame.s_mc.m_state <= 2)
            {
                if ((s_assWeapon == 1 && (
                         actor.m_actorType == 11
                       || actor.m_actorType == 25
                       || actor.m_actorType == 26
                       || actor.m_actorType == 27
                       || actor.m_actorType == 28
                       || actor.m_actorType == 33
                       || (
                              actor.m_actorType == 3
                           && actor._nCrtAnim == 18
                          )
                   ))
                   || (s_assWeapon == 8
                       && actor.m_actorType == 3
                       && actor._nCrtAnim == 8
                       && (
                           (actor.m_paramX1 < 0 && cGame.s_mc.m_flipX)
                           || (actor.m_paramX1 > 0 && !cGame.s_mc.m_flipX)
                          )
                      )
                  )
                {
                    if (actor.OnScreenTest()) {
                        s_scanActorList[nCount] = actor;
                        ++nCount;
                    }
                }
            }
        }

        s_scanX1 = pX;
        s_scanY1 = pY;
        s_scanX2 = s_scanX1;
        s_scanY2 = s_scanY1;

        // The step is twice the trig value per iteration in fixed point; the aim angle is measured
        // from vertical, so 90 gives a flat horizontal ray and the Y step is negated because
        // screen Y grows downward.
        int scanStepX = cGame.Cos(90 - s_assAimAngle) * 2 * (m_flipX ? -1 : 1);
        int scanStepY = cGame.Sin(90 - s_assAimAngle) * -2;

        // Block indices use 24-pixel tiles; scan coordinates are fixed point with 8 fractional
        // bits, hence the >>8 before dividing.
        int nLastBlockX = ((s_scanX1) >> 8) / 24;
        int nLastBlockY = ((s_scanY1) >> 8) / 24;
        
        // The ray walks until it leaves the 800x480 camera window, hits a tile whose value is 12
        // or more, or lands inside a candidate actor, which then becomes s_Target.
        while (true) {
            int nCurrBlockX = ((s_scanX2) >> 8) / 24;
            int nCurrBlockY = ((s_scanY2) >> 8) / 24;
            if (s_scanX2 < (cGame.s_cameraX << 8) || s_scanX2 > ((cGame.s_cameraX + 800) << 8)) {
                break;
            }
            if (s_scanY2 < (cGame.s_cameraY << 8) || s_scanY2 > ((cGame.s_cameraY + 480) << 8)) {
                break;
            }
            // On the first step the start tile is always tested; after that a tile is only tested
            // when the ray crosses into a new one, so each tile is looked up once.
            if (s_scanX1 == s_scanX2 && s_scanY1 == s_scanY2) {
                if (cGame.GetTilesetP(nCurrBlockX, nCurrBlockY) >= 12) {
                    break;
                }
            } else {
                if (nLastBlockX != nCurrBlockX || nLastBlockY != nCurrBlockY) {
                    nLastBlockX = nCurrBlockX;
                    nLastBlockY = nCurrBlockY;
                    if (cGame.GetTilesetP(nCurrBlockX, nCurrBlockY) >= 12) {
                        break;
                    }
                }
            }

            // The list is packed from index 0, so the first null ends the search.
            for (int j = 0; j < 128/4 && s_scanActorList[j] != null; ++j) {
                cActor actor = s_scanActorList[j];
                actor.GetRect();
                if (IsPointInRect(s_scanX2 >> 8, s_scanY2 >> 8, actor._rect)) {
                    s_Target = actor;
                    s_scanActor = actor;
                    return;
                }
            }

            s_scanX2 += scanStepX;
            s_scanY2 += scanStepY;
        }
    }
    
    // 在不移動的距離內可進行攻擊
    boolean CanHoldAttackInDisatance()
    {
        return ( Math.abs(m_pX-cGame.s_mc.m_pX) <= 60 )&&( Math.abs(m_pY-cGame.s_mc.m_pY) <= 10 );
    }
    
    boolean CanSkillExplosion(){
        if (m_vX + m_aX == 0 && m_vY + m_aY == 0 && !IsSwingSword())
        {
	        // Anims 197 to 214 block the skill explosion even while standing still.
	        switch(_nCrtAnim)
	        {
	        case 197:
	        case 198:
	        case 199:
	        case 200:
	        case 201:
	        case 202:
	        case 203:
	        case 204:
	        case 205:
	        case 206:
	        case 207:
	        case 208:
	        case 209:
	        case 210:
	        case 211:
	        case 212:
	        case 213:
	        case 214:
	            break;
	        default:
	            return true;
	        }
        }
        return false;
    }
    
    // 捕捉鎖鏈
    int CatchChain( cActor other )
    {
        int nDmg = -1;
        // Only targets at or below the chain origin can be caught; the reach is m_chn_len links
        // wide and 64 pixels further down.
        if( other._posY >= _posY )
        {
            int nMaxLen = 1536 *m_chn_len;
            if( (other._posX <= _posX + nMaxLen &&
                other._posX >= _posX - nMaxLen &&
                other._posY <= _posY + nMaxLen+16384) )
            {
                int [] ChkRect = other.GetRect();
                // The target's test rect is cut to a 24-pixel strip on the side the chain faces.
                if( m_flipX )
                {
                    ChkRect[0] = (other._posX>>8)-24;
                    ChkRect[2] = ((other._posX)>>8);
                }
                else
                {
                    ChkRect[0] = (other._posX>>8);
                    ChkRect[2] = ((other._posX>>8)+24);
                }
                int chn_len = 1536 * m_chn_l1;
                int len_x = (chn_len*(cGame.Sin(m_theta>>8)))>>8;
                int len_y = (chn_len*(cGame.Cos(m_theta>>8)))>>8;
                // 取鎖鏈實際座標
                if( len_x > 0 )
                {
                    _rect[0] = ((_posX)>>8)-4;
                    _rect[2] = ((_posX+len_x)>>8)+4;
                }
                else
                {
                    _rect[0] = ((_posX+len_x)>>8)-4;
                    _rect[2] = ((_posX)>>8)+4;
                }
                _rect[1] = ((_posY)>>8);
                _rect[3] = ((_posY+len_y+ (nMaxLen-chn_len))>>8);
                if( IsRectCrossing( ChkRect, _rect ) )
                {
                    int attTh = ((other._posY-_posY-6144))/1536;
                    if( attTh < 0 )
                    {
                        attTh = 0;
                    }
                    // Damage is chain length minus 2 rounded down to even, e.g. 7 gives 4; -1
                    // means no hit.
                    nDmg = m_chn_len-2;
                    nDmg &= 0xFFFE;
                }
            }
        }
        return nDmg;
    }

    // 檢測是否可進行攻擊
    boolean Check522AttackInDisatance()
    {
        // Requires facing the hero, being on the side it faces, within 120 pixels across and 10 up
        // or down.
        return ((m_flipX != cGame.s_mc.m_flipX) &&
               (!m_flipX&&_rect[2]<=cGame.s_mc._rect[2]||
                 m_flipX&&_rect[0]>=cGame.s_mc._rect[0]))
                && ( Math.abs(m_pX-cGame.s_mc.m_pX) <= 120 )&&
                   ( Math.abs(m_pY-cGame.s_mc.m_pY) <= 10 );
    }
    
    // 目前的矩形範圍內, 是否與指定物件的攻擊範圍重疊
    boolean CheckActorCrossed( int actor_type, int anim_id ){
        for( int i = 0; i < cGame.s_paint_actors_num; i++ ){
            if( cGame.s_paintActors[i] != null && cGame.s_paintActors[i].m_actorType == actor_type && cGame.s_paintActors[i]._nCrtAnim == anim_id &&
                !cGame.s_paintActors[i]._IsRectAttNull() && !_IsRectNull() &&
                IsRectCrossing( _rect, cGame.s_paintActors[i]._rectAtt ) ){
                return true;
            }
        }
        return false;
    }
    
    // 檢測所有類型的攻擊
    void CheckAllCombos()
    {
        // The queued anim is cleared when the hero cannot attack so a stale combo step is not
        // played later.
        if( !cGame.IsMcCanDoAttack() )
        {
            // 無法攻擊時, 清除下個動作
            _nCrtNextAnim = -1;
            return;
        }
        if( _nCrtNextAnim == -1 )
        {
            // The 522 combo is only tried when the others fail, no item is stood on, and the actor
            // is still.
            if (CheckCombo( HUNTER_COMBO_1)
                || ((cGame.s_rs_weaponUnlocked&0x10) != 0) && CheckCombo( HUNTER_COMBO_2 )
                || s_assStandOnItem != null)
            {
                return;
            }
            if( m_vX+m_aX == 0 && m_vY+m_aY == 0  && CheckCombo( HUNTER_COMBO_522 ) )
            {
                // 下個動作已由CheckCombo設定
            }
        }
    }

    // 到了邊緣時停止或轉向
    boolean CheckAtFallingEdge()
    {
        if( m_vX+m_aX == 0 )
        {
            return false;
        }
        int vx = m_vX+m_aX;
        // Speeds below one pixel per frame are treated as one pixel so the look-ahead always
        // moves.
        if( vx != 0 && Math.abs( vx ) < (1<<8) )
        {
            vx = (vx > 0)?(1<<8):-(1<<8);
        }
        int pX = 0;
        if( m_flipX )
        {
            pX = _rect[0];
        }
        else
        {
            pX = _rect[2];
        }
        int pXEnd = pX + (vx>>8);
        int pX2 = cGame.CheckPhyValidPathHorz( (pX), pXEnd, _rect[3]-5 );
        if( pX2 == pXEnd )
        {
            // A tile below 12 found 40 pixels ahead at foot height counts as an edge; the actor
            // stops if the hero is within 80 pixels, otherwise it turns back.
            if( cGame.GetTilesetP( ( pXEnd+(m_flipX?-1:1)*40 )/24,(_rect[3]-5)/24 ) <
                    12 )
            {
                if( Math.abs(cGame.s_mc.m_pX-m_pX) < 80 )
                {
                    // 人物接近時, 要原地踏步
                    m_aX = m_vX = 0;
                }
                else
                {
                    // 向反方向走
                    m_vX = -vx;
                    m_aX = 0;
                }
                return true;
            }
        }
        return false;
    }

    // 主角的碰撞阻擋
    void CheckBlockMC()
    {
        int[] check_mc = new int[]
        {
            80,
            81,
            166,
        };
        CheckBlockActor( cGame.s_mc, this, check_mc );
    }

    boolean CheckCombo( int[] keyTable )
    {   // 檢查所有指定按鍵(相同動作分兩段時)
        // Each combo table holds (length+1)/2 anim ids followed by the key masks; a 5-entry table
        // gives nLen 3: ids at 0..2, keys at 3..4, so anim i chains to anim i+1 when key i+nLen is
        // held.
        int nLen = (keyTable.length+1)/2;
        // Only nLen-1 steps are tested because the last anim id has no successor; for a 5-entry
        // table i runs 0 and 1.
        for( int i = 0; i < nLen-1;i++ )
        {
            if( IsAnimEnded() &&
                    _nCrtAnim == keyTable[i] &&
                    cGame.IsKeyPressed( keyTable[i+nLen] ) )
            {
                // The key bit is cleared once consumed so the same press cannot trigger a second
                // step on the next frame.
                cGame.s_keyPressed &= ~keyTable[i+nLen];
                // 成功設定下個動作
                _nCrtNextAnim = keyTable[i+1];
                return true;
            }
        }
        return false;
    }
}
