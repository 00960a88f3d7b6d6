package com.dorverel.app;

import javax.microedition.lcdui.Graphics;

public class cActor 
implements STATE, ANIM, TEXT, DATA, DEF, ISoundList
{  
	/**
	 * 弹反敌人血条
	 */
	void UpdateThrowGuardPaintMore( Graphics g )
	{
		switch( _nCrtAnim )
		{
		case 81:
		case 88://弹反振血时，显示血条
			if(cGame.s_mc._nCrtAnim == 112&&m_Timer>0)
			{
				showProgressBar(
						g,
						m_Timer,
						m_paramX2,//最大振血次数
						m_pX-cGame.s_cameraX,
						m_pY-cGame.s_cameraY-70-20,
						50,
						5,//血条高度
						0xeeeeee,
						0x000080ff
				);
			}
			break;
		}
	}

	public static cActor s_tempActor;
	public static cActor s_Target;
	/**
	 * 盾战士防住技能后显示引导线
	 */
	public static boolean s_isShowHintLine;
	public int _nCrtNextAnim;//下一个动画
	public boolean m_flipX;
	public int m_actorType;
	public int m_uniID;//唯一ID
	public int m_paramX2;
	public int m_paramTime2;
	
	public int m_blood;
	
	public int _flags;
	public int[] _rect = new int[4];
	public int[] _rectVis;
	public int[] _rectAtt;
	public int[] _rectExt;//附加延伸区域，某些怪物攻击有自己的攻击范围
	public int m_pX;
	public int m_pY;
	public int m_aX;
	public int m_vX;
	public int m_aY;
	public int m_vY;
	public int m_Timer;
	public int _nCrtAnim;
	public int _nCrtAFrame;
	public int _nCrtTime;
	public int m_state;	 
	public cActor _son;    
	
	public int m_z_order;
	public cSprite _sprite;
	
	void UpdateTilesetP( int[] rect, boolean reset )
	{
		final int texHalfW = 12;
		final int texHalfH = 12;
		int x1 = ( rect[0] + texHalfW ) / 24;
		int x2 = ( rect[2]-texHalfW ) / 24;
		int y1 = ( rect[1] + texHalfH ) / 24;
		int y2 = ( rect[3]-texHalfH ) / 24;
		for( int x = x1; x <= x2; x++ )
		{
			for( int y = y1; y <= y2; y++ )
			{
				if(reset)
				{
					cGame.SetTilesetP( x, y, 0 );
				}
				else
				{
					/*
					 * 盾的攻击范围阻档
					 */
					if( m_actorType==3&&this._nCrtAnim==30 )
						cGame.SetTilesetP( x, y, 2 );
					else 
						cGame.SetTilesetP( x, y, 20 );
				}
			}
		}
	}

	/**
	 * 盾战士持续攻击（振血）的状态更新
	 * @return 敌人被击败时返回true
	 */
	boolean UpdateSwordGuardHoldAttack()
	{
		int standAnim = 9;
		int deadAnim = 0;
		int clearTarget = 0;
		boolean killed = false;
		switch( _nCrtAnim )
		{
		case 112:
		case 115:
		case 118:
			if( IsAnimEnded() )
			{
				m_paramTime2++;
			}
			if( IsRectCrossing( _rect, cGame.s_mc._rectAtt ) )
			{
				if( m_blood > 0 )
				{
					// Forces the divisor up to at least 1, so the division below can never be by
					// zero.
					if( m_Timer <= 0 )
					{
						m_Timer = 1;
					}
					//每次至少削减20点血量
					int share = m_blood / m_Timer;
					int damage = share < 20 ? 20 : share;
					m_blood -= damage;
					SetBattleInfo( m_actorType, m_uniID, m_blood, GetBloodValue() );
					if( m_blood > 0 )
					{
						AddBossEffect( 14 );
						SetAnim( _nCrtAnim + 1 );
						m_Timer--;
					}
				}
				// This check runs even when the hit was skipped because blood was already 0 or
				// below, so a guard entered with no blood goes straight to the kill animation.
				if( m_blood <= 0 )
				{
					cGame.s_mc.SetAnim( 228 );
					// The kill animation is the held animation plus 2 (112→114, 115→117, 118→120);
					// the hit reaction is plus 1. This numbering order must be kept.
					SetAnim( _nCrtAnim + 2 );
					cGame.ShakeCamera( 5 );
				}
			}
			else
			{
				// While the attack is missing, the hold lasts at most 21 completed animation loops
				// before the guard returns to standing.
				if( CanHoldAttackInDisatance() && m_paramTime2 <= 20 )
				{
					AddBossEffect( 17, 5, false );
					cActor hintActor = GetEffectActor( 17, 5 );
					if( hintActor != null )
					{
						hintActor.m_pX = m_pX;
						hintActor.m_pY = _rectVis[1] - 40;
						int hintX = hintActor.m_pX - cGame.s_cameraX;
						int hintY = hintActor.m_pY - cGame.s_cameraY;
						SetHintLine( hintActor._nCrtAnim, hintX, hintY );
					}
					// Leaves the switch early, so the hint effect and hint line stay alive for
					// this frame.
					break;
				}
				cGame.s_mc.SetAnim( 0 );
				cGame.s_FoundCounter = 0;
				m_paramTime2 = 0;
				if( IsThrowGuard() )
				{
					standAnim = 75;
				}
				else if( IsEnemyShield() )
				{
					standAnim = 45;
				}
				SetAnim( standAnim );
			}
			RemoveEffectActor( 17, 5 );
			s_isShowHintLine = false;
			cGame.ResetVBFlash();
			break;
		case 113:
		case 116:
		case 119:
			if( IsAnimEnded() )
			{
				SetAnim( _nCrtAnim - 1 );
			}
			break;
		case 114:
		case 117:
		case 120:
			clearTarget = 1;
			CheckEnvironment( true );
			// Death is finished only when the animation ends or the body hits a wall. Until then
			// the guard keeps sliding.
			if( !IsAnimEnded() && !CheckWall() )
			{
				break;
			}
			switch( cGame.s_mc._nCrtAnim )
			{
			case 226:
			case 227:
			case 228:
				cGame.s_FoundCounter = 0;
				cGame.s_mc.SetAnim( 0 );
				break;
			default:
				break;
			}
			m_blood = 0;
			SetBattleInfo( m_actorType, m_uniID, m_blood, GetBloodValue() );
			m_aY = 0;
			m_aX = 0;
			m_vY = 0;
			m_vX = 0;
			m_Timer = 10;
			ApplyAnimOff( true );
			// The knocked-out body faces the other way before the death animation is set.
			m_flipX = !m_flipX;
			SetAnim( IsThrowGuard() ? 80 : IsEnemyShield() ? 52 : 25 );
			// Reads the animation set just above, so the item drop depends on which death
			// animation was chosen.
			switch( _nCrtAnim )
			{
			case 25:
			case 80:
				cGame.EnemyDropItem( this, 0 );
				break;
			case 52:
				cGame.EnemyDropItem( this, 1 );
				break;
			default:
				break;
			}
			killed = true;
			break;
		case 121:
		case 126:
			if( 231 == cGame.s_mc._nCrtAnim )
			{
				if( cGame.IsKeyPressed( 65568 ) || cGame.IsKeyHold( 65568 ) )
				{
					cGame.s_mc._nCrtNextAnim = 232;
					_nCrtNextAnim = _nCrtAnim + 2;
				}
				if( IsRectCrossing( _rect, cGame.s_mc._rectAtt ) )
				{
					cGame.ShakeCamera( 5 );
				}
			}
			if( IsAnimEnded() )
			{
				// A next-animation of current plus 2 means the follow-up key arrived in time. It
				// costs a third of the blood, for example 90 becomes 60.
				if( _nCrtAnim + 2 == _nCrtNextAnim )
				{
					AddBossEffect( 9, 14, m_flipX, m_pX, _rect[1] );
					// Blood damage grows through the combo: a third, then a half, then all, which
					// always brings blood to 0 at the third stage.
					m_blood -= m_blood / 3;
					SetBattleInfo( m_actorType, m_uniID, m_blood, GetBloodValue() );
				}
				else
				{
					// If the key did not arrive, it moves to the recovery animation (plus 1).
					_nCrtNextAnim = _nCrtAnim + 1;
				}
				SetAnim( _nCrtNextAnim );
				_nCrtNextAnim = 0;
			}
			break;
		case 122:
		case 127:
			if( IsAnimEnded() )
			{
				SetAnim( IsThrowGuard() ? 75 : standAnim );
			}
			break;
		case 123:
		case 128:
			if( 232 == cGame.s_mc._nCrtAnim && ( cGame.IsKeyPressed( 65568 ) || cGame.IsKeyHold( 65568 ) ) )
			{
				cGame.s_mc._nCrtNextAnim = 233;
				_nCrtNextAnim = _nCrtAnim + 1;
			}
			if( IsAnimEnded() )
			{
				if( _nCrtAnim + 1 == _nCrtNextAnim )
				{
					AddBossEffect( 9, 14, m_flipX, m_pX, _rect[1] );
					m_blood -= m_blood / 2;
					SetBattleInfo( m_actorType, m_uniID, m_blood, GetBloodValue() );
				}
				else
				{
					// If the key did not arrive, it falls back to the recovery animation at stage
					// 1 plus 1 (123→122, 128→127).
					_nCrtNextAnim = _nCrtAnim - 1;
				}
				SetAnim( _nCrtNextAnim );
				_nCrtNextAnim = 0;
			}
			break;
		case 124:
		case 129:
			if( 233 == cGame.s_mc._nCrtAnim && ( cGame.IsKeyPressed( 65568 ) || cGame.IsKeyHold( 65568 ) ) )
			{
				cGame.s_mc._nCrtNextAnim = 234;
				_nCrtNextAnim = _nCrtAnim + 1;
			}
			if( IsAnimEnded() )
			{
				if( _nCrtAnim + 1 == _nCrtNextAnim )
				{
					AddBossEffect( 9, 14, m_flipX, m_pX, _rect[1] );
					m_blood -= m_blood / 1;
					SetBattleInfo( m_actorType, m_uniID, m_blood, GetBloodValue() );
				}
				else
				{
					// If the key did not arrive, it falls back to the stage 1 recovery (124→122,
					// 129→127).
					_nCrtNextAnim = _nCrtAnim - 2;
				}
				SetAnim( _nCrtNextAnim );
				_nCrtNextAnim = 0;
			}
			break;
		case 125:
		case 130:
			clearTarget = 1;
			if( IsAnimEnded() )
			{
				m_aY = 0;
				m_aX = 0;
				m_vY = 0;
				m_vX = 0;
				m_Timer = 10;
				// deadAnim is 0 here, so a guard that is not a throw guard is set to animation 0.
				SetAnim( IsThrowGuard() ? 80 : deadAnim );
				break;
			}
			// The item drops exactly once, on the first tick of the last frame.
			if( _sprite.GetAFrames( _nCrtAnim ) - 1 == _nCrtAFrame && _nCrtTime == 0 )
			{
				cGame.EnemyDropItem( this, 0 );
			}
			break;
		default:
			break;
		}
		// A guard that is dying must not stay the locked target.
		if( clearTarget != 0 && this == s_Target )
		{
			s_Target = null;
		}
		return killed;
	}

	boolean UpdateSwordGuardHoldAttackCanBeAttacked()
	{
		boolean canBeAttacked;
		switch( _nCrtAnim )
		{
		case 121:
		case 122:
		case 123:
		case 124:
		case 125:
		case 126:
		case 127:
		case 128:
		case 129:
		case 130:
			// During the combo-finisher animations (121 to 130) the guard cannot be hit.
			canBeAttacked = false;
			break;
		default:
			canBeAttacked = true;
			break;
		}
		return canBeAttacked;
	}

	/**
	 * 弹反敌人的状态更新
	 */
	void UpdateThrowGuard()
	{
		m_state = 1;
		// It turns to face the player when not facing them, except during hold and combo
		// animations and on death.
		if( CheckPlayerInsight() && !IsFaceTo( cGame.s_mc ) && _nCrtAnim != 80 )
		{
			switch( _nCrtAnim )
			{
			case 115:
			case 116:
			case 117:
			case 126:
			case 127:
			case 128:
			case 129:
			case 130:
				break;
			default:
				this.m_flipX = !this.m_flipX;
				break;
			}
		}
		clearEffectSonActor();
		if( cGame.isSpeedLeve() )
		{
			cGame.s_FoundCounter = 0;
			s_Target = null;
			if( _nCrtAnim == 81 || _nCrtAnim == 88 )
			{
				if( IsRectCrossing( cGame.s_mc._rectAtt, _rect ) )
				{
					SetAnim( 109 );
					boolean flipX = this.m_flipX;
					int attRight = cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2];
					// Because >> binds looser than +, the whole sum is shifted, giving roughly a
					// quarter of the total rather than a midpoint.
					AddEffect( 14, flipX, _rect[0] + attRight + _rect[2] >> 2, m_pY + 30 );
					return;
				}
				if( IsRectCrossing( cGame.s_mc._rect, _rect ) && 109 != _nCrtAnim )
				{
					int mcAnim = cGame.s_mc._nCrtAnim;
					cGame.s_mc.SendMessage( 4, 0, 0, this );
					// This repeats the outer test, so it is always true here.
					if( cGame.isSpeedLeve() )
					{
						cGame.s_mc.SetAnim( 237 );
					}
					SetAnim( 109 );
					boolean flipX = this.m_flipX;
					int attRight = cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2];
					AddEffect( 14, flipX, _rect[0] + attRight + _rect[2] >> 2, m_pY + 30 );
					return;
				}
			}
		}
		int checkAttacked = 0;
		switch( _nCrtAnim )
		{
		case 71:
			m_state = 0;
			m_vX = 0;
			checkAttacked = 1;
			if( OnScreenTest() && CheckPlayerInsight() )
			{
				SetAnim( 75 );
			}
			if( _rectExt != null && IsRectCrossing( cGame.s_mc._rect, _rectExt ) )
			{
				SetAnim( 75 );
			}
			if( IsRectCrossing( _rect, cGame.s_mc._rect ) && isOnGround() && !IsBackWall() )
			{
				_son = null;
				SetAnim( 77 );
			}
			break;
		case 72:
			if( IsAnimEnded() && Math.abs( cGame.s_mc.m_pX - m_pX ) < 800 && Math.abs( cGame.s_mc.m_pY - m_pY ) < 50 )
			{
				SetAnim( 75 );
			}
			break;
		case 74:
			m_state = 1;
			if( IsAnimEnded() )
			{
				_son = null;
				if( IsRectCrossing( _rect, cGame.s_mc._rect ) && isOnGround() && !IsBackWall() )
				{
					SetAnim( 77 );
					break;
				}
				SetAnim( 106 );
			}
			break;
		case 75:
			checkAttacked = 1;
			// The guard always faces the player when throwing.
			this.m_flipX = cGame.s_mc.m_pX >= m_pX ? false : true;
			m_vX = 0;
			_flags |= 0x10;
			if( 5 == _nCrtAFrame && _nCrtTime == 0 )
			{
				//投掷物，按与主角的距离计算水平速度
				CreateTempActor( 16, 14, 104, 200 );
				s_tempActor.m_flipX = false;
				s_tempActor.m_pX = _rectVis[0] + _rectVis[2] >> 1;
				s_tempActor.m_pY = m_pY - 80;
				s_tempActor.m_vY = -2048;
				int distance;
				if( s_tempActor.m_pX - cGame.s_mc.m_pX < 0 )
				{
					distance = -( s_tempActor.m_pX - cGame.s_mc.m_pX );
				}
				else
				{
					distance = s_tempActor.m_pX - cGame.s_mc.m_pX;
				}
				// The horizontal speed scales with distance clamped to 400, then has a floor of
				// 2560. Example: distance 200 gives 1920, which is raised to 2560. Distance 400 or
				// more gives 3840.
				int speed = ( distance > 400 ? 400 : distance ) * 3840 / 400;
				if( speed < 2560 )
				{
					speed = 2560;
				}
				s_tempActor.m_vX = this.m_flipX ? -speed : speed;
				s_tempActor.GetRect();
				s_tempActor._flags |= 0x10;
				cGame.AddActor( s_tempActor );
			}
			if( IsAnimEnded() )
			{
				SetAnim( 106 );
				m_Timer = 30;
			}
			break;
		case 76:
			checkAttacked = 1;
			if( isOnGround() )
			{
				m_vX = this.m_flipX ? -512 : 512;
			}
			else
			{
				m_vX = 0;
			}
			CheckAtFallingEdge();
			if( IsRectCrossing( cGame.s_mc._rect, _rect ) )
			{
				SetAnim( 77 );
			}
			// The post-decrement compares the old value, so the loop runs m_Timer + 2 ticks before
			// the exit.
			if( m_Timer-- < 0 )
			{
				SetAnim( 75 );
			}
			break;
		case 77:
			checkAttacked = 1;
			this.m_flipX = cGame.s_mc.m_pX >= m_pX ? false : true;
			m_vX = this.m_flipX ? 512 : -512;
			if( isOnGround() && !IsBackWall() )
			{
				CheckAtFallingEdge();
				if( m_Timer-- < 0 )
				{
					SetAnim( 75 );
				}
				break;
			}
			m_vX = 0;
			SetAnim( 106 );
			break;
		case 78:
			if( s_Target == this )
			{
				s_Target = null;
			}
			// If none of the three tiles, down to two rows below, is solid (18 or more), the body
			// keeps falling.
			if( cGame.GetTilesetP( m_pX / 24, m_pY / 24 ) < 18 && cGame.GetTilesetP( m_pX / 24, m_pY / 24 + 1 ) < 18
					&& cGame.GetTilesetP( m_pX / 24, m_pY / 24 + 2 ) < 18 )
			{
				break;
			}
			//落到下方的地面上
			if( cGame.GetTilesetP( m_pX / 24, m_pY / 24 ) < 18 )
			{
				if( cGame.GetTilesetP( m_pX / 24, m_pY / 24 + 1 ) >= 18 )
				{
					m_pY += 24;
				}
				else if( cGame.GetTilesetP( m_pX / 24, m_pY / 24 + 2 ) >= 18 )
				{
					m_pY += 48;
				}
			}
			// Snaps the body to the top of its tile row plus 1. Example: 50 becomes 49.
			m_pY = m_pY / 24 * 24 + 1;
			m_aY = 0;
			m_aX = 0;
			m_vY = 0;
			m_vX = 0;
			cGame.EnemyDropItem( this, 2 );
			SetAnim( 80 );
			break;
		case 79:
			if( s_Target == this )
			{
				s_Target = null;
			}
			if( IsAnimEnded() )
			{
				cGame.EnemyDropItem( this, 2 );
				SetAnim( 80 );
			}
			return;
		case 80:
			m_vY = 0;
			m_vX = 0;
			if( this == s_Target )
			{
				s_Target = null;
			}
			if( IsAnimEnded() )
			{
				cGame.RemoveActor( this );
			}
			return;
		case 81:
		case 88:
			if( IsRectCrossing( cGame.s_mc._rect, _rect ) )
			{
				if( 88 != _nCrtAnim )
				{
					SetAnim( 88 );
				}
				if( ( cGame.s_mc._nCrtAnim == 29 || cGame.s_mc._nCrtAnim == 25 || cGame.s_mc._nCrtAnim == 53
						|| cGame.s_mc._nCrtAnim == 175 || cGame.s_mc._nCrtAnim == 45 )
						&& cGame.s_mc._rect[3] < _rect[1] + _rect[3] >> 1 )
				{
					cGame.s_mc.SetAnim( 112 );
					m_vY = 0;
					m_vX = 0;
					AddHintKey( 10, m_pX, cGame.s_mc._rect[1] - 40 );
					m_paramX2 = 40;
					// m_paramX2 keeps the maximum, so the bar can show m_Timer out of 40.
					m_Timer = m_paramX2;
					m_z_order = 103;
				}
				if( cGame.s_mc._nCrtAnim == 112 )
				{
					m_Timer--;
					// This assumes _son is set while the player is riding. Otherwise it throws a
					// null reference.
					int hintX = _son.m_pX - cGame.s_cameraX;
					int hintY = _son.m_pY - cGame.s_cameraY;
					SetHintLine( _son._nCrtAnim, hintX, hintY );
					s_isShowHintLine = true;
					if( m_Timer <= 0 )
					{
						cGame.s_mc.SetAnimFallDown( 0 );
						DestroySonActor();
						m_z_order = 100;
						s_isShowHintLine = false;
						cGame.ResetVBFlash();
					}
					else
					{
						//主角固定在敌人上方
						cGame.s_mc.m_pY = _rect[1];
						cGame.s_mc.m_pX = _rect[0] + _rect[2] >> 1;
						// Keeps the 8-bit fixed-point position in step with the pixel position
						// just set.
						cGame.s_mc._posY = cGame.s_mc.m_pY << 8;
						cGame.s_mc._posX = cGame.s_mc.m_pX << 8;
					}
					if( cGame.IsKeyPressed( 65568 ) )
					{
						cGame.s_mc.SetAnim( 216 );
						SetAnim( 82 );
						DestroySonActor();
						s_isShowHintLine = false;
						cGame.ResetVBFlash();
						return;
					}
				}
				return;
			}
			SetAnim( 81 );
			return;
		case 82:
			if( IsAnimEnded() )
			{
				SetAnim( 83 );
				m_Timer = 0;
			}
			return;
		case 83:
			if( IsAnimEnded() )
			{
				// The first time the animation ends, it sets a flag and starts a 20-count. After
				// that, each end of the animation counts down, and it revives into 107.
				if( m_Timer == 0 )
				{
					_flags |= 0x40;
					m_Timer = 20;
					return;
				}
				if( --m_Timer <= 0 )
				{
					SetAnim( 107 );
					return;
				}
			}
			return;
		case 101:
			stunEnemy( 2, 21 );
			break;
		case 102:
			stunEnemy( 72, 79 );
			break;
		case 103:
			stunEnemy( 40, 49 );
			break;
		case 106:
			checkAttacked = 1;
			if( m_Timer-- < 0 )
			{
				SetAnim( 75 );
			}
			break;
		case 107:
			if( IsAnimEnded() )
			{
				SetAnim( 81 );
			}
			return;
		case 109:
			if( IsAnimEnded() )
			{
				// The offset is applied across the animation change so the position carries over
				// into 82.
				ApplyAnimOff( true );
				SetAnim( 82 );
				ApplyAnimOff( false );
				DestroySonActor();
			}
			return;
		default:
			if( !UpdateSwordGuardHoldAttack() )
			{
				switch( _nCrtAnim )
				{
				case 112:
				case 115:
				case 118:
				case 121:
				case 122:
				case 123:
				case 124:
				case 126:
				case 127:
				case 128:
				case 129:
					checkAttacked = 1;
					break;
				default:
					break;
				}
				break;
			}
			return;
		}
		// The blocking check is skipped for death, for the ride-on states and for revival.
		if( _nCrtAnim != 80 && _nCrtAnim != 88 && _nCrtAnim != 81 && _nCrtAnim != 107 )
		{
			CheckBlockMC();
		}
		if( checkAttacked != 0 )
		{
			EnemyCheckBeAttacked();
		}
	}
}
