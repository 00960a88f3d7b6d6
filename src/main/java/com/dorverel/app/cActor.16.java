package com.dorverel.app;

public class cActor implements STATE, DATA, ANIM, DEF, ISoundList, TEXT
{
	public int				_nCrtAnim;
	public int				_nCrtAFrame;
	public int				_nCrtTime;
	public int				m_vX;
	public int				m_vY;
	public int				m_pX;
	public int				m_pY;
	public int				m_aX;
	public int				m_aY;
	public int[]			_rect				= new int[4];
	public boolean			_rectNeedUpdate;
	public int				_flags;
	public short[]			m_linkActsUID;
	public int				m_Default_pX;
	public int				m_Default_pY;
	int						m_Att_action;
	public int[]			_rectAtt;
	public boolean			m_flipX;
	public int				m_actorType;
	public int 				m_z_order;

	public int				m_paramTime;
	public int				m_paramTime2;
	public int				m_paramX1;
	public int				m_paramX2;

	public int				m_paramY;
	public int 				m_GoodsType;//0宝物/1道具-丢下-自动获取
	public int				m_Timer;
	public cActor	  		m_wife;
	public cActor  			_son;
	public cActor  			_link;
	cActor					_link2	= null;
	int						m_flagAttack;
	public int				m_dest_pX;
	public int				m_dest_pY;
	public static boolean	s_onGround;
	static int				s_jumpKey;
	static boolean			s_isUseDodge;
	public static cActor	s_assStandOnItem;
	boolean					m_IsActive;

	void UpdateItem()
	{
		switch (_nCrtAnim)
		{
			case 0:
			case 9:
			{
				if ((this._flags & 0x80) != 0)
				{
					if (IsRectCrossing(cGame.s_mc._rect, this._rect))
					{
						break;
					}
					this._flags &= ~0xC0;
				}
				this.clearEffectSonActor();
				
				if (IsRectCrossing(cGame.s_mc._rectAtt, this._rect))
				{
					if(cGame.isSpeedLeve())
					{
						this.SetAnim(1);
					}
					else if(this.GetEffectActor(9, 27)==null)
					{
						if(217!=cGame.s_mc._nCrtAnim)
						{
							cGame.s_mc.SetAnim(8);
							this.AddBossEffect(27);
						}
						break;
					}
					
				}
				else if (IsRectCrossing(cGame.s_mc._rect, this._rect)&&cGame.isSpeedLeve())
				{
					int crtSetp = cGame.s_mc._nCrtAnim;
					cGame.play_sound_SFX(19);
					cGame.s_mc.SendMessage(4, 0, 0, this);
					this.SetAnim(1);
					
					if(cGame.isSpeedLeve())
					{
						cGame.s_mc.SetAnim(237);
					}
				}
				this.useTargetForBox();
			}
			// Cases 0 and 9 have no break and fall through into case 23, so pickable items also
			// run the box-push and support logic below unless an earlier break leaves the switch.
			case 23:
			{
				if (60==cGame.s_mc._nCrtAnim)
				{
					cGame.s_mc.addLink(null);
					this.m_vX = 0;
				}
				else
				{
					this.GetRect();
					this.HandAttackKickMoveBox();

					if(_link2!=null&&4==_link2.m_actorType)
					{
						if( this.m_paramTime2!=0)
						{
							this.m_vY = 0;
							this.m_aY = 0;
							break;
						}

						this.BoxCheckEnemiesCollision(this);
						this.m_vY = 0;
						this.m_aY = 0;
					}
					
					this.m_vX = 0;

					// player standing just above the box may push it sideways with the jump key
					if (cGame.s_mc.m_vY >= 0 && cGame.s_mc.m_vX == 0 && cGame.s_mc._rect[3] < this._rect[1]
							&& cGame.s_mc._rect[3] + 48 > this._rect[1])
					{
						int moveDir = 0;

						switch (cActor.s_jumpKey)
						{
							case 2:
							{
								moveDir = -1;
								break;
							}
							case 8:
							{
								moveDir = 1;
								break;
							}
							case 16388:
							{
								moveDir = cGame.s_mc.m_flipX ? -1 : 1;
								break;
							}
						}
						// The jump key is consumed every frame the player stands on the box, so
						// one press pushes only once.
						cActor.s_jumpKey = 0;
						if (moveDir != 0)
						{
							// Velocities use 8 fractional bits, so 1280 is 5 units per frame; the
							// break skips the grab check below for this frame.
							cGame.s_mc.m_vX += moveDir * 1280;
							break;
						}
					}

					// The grab animation needs the player on the ground or on an item, not
					// standing on this actor, and vertically within 48 units of the box.
					if (!CheckStandOnActor() && (s_onGround||s_assStandOnItem!=null)&& IsRectCrossing(cGame.s_mc._rectAtt, this._rect) && Math.abs(m_pY - cGame.s_mc.m_pY) < (32+16))
					{
						cGame.s_mc.SetAnim(10);

					}
					
					// Only the first linked box found below this one is used: a gap below starts a
					// fall at 2560 (10 units per frame), an overlap lifts this box onto the
					// other's top.
					for(int i = 0 ; i < 2 ; i++)
					{
						if(-1 != this.m_linkActsUID[i])
						{
							cActor actor = cGame.GetActorByUID(this.m_linkActsUID[i]);
							if(actor != null)
							{
								if(3==actor.m_actorType)
								{
									if(this.isBox(actor)&&actor._rect[3]>this._rect[3])
									{
										if(actor._rect[1]>this._rect[3])
										{
											this.m_vY = 2560;
										}
										else
										{
											this.m_pY += actor._rect[1]-this._rect[3];
											this.m_vY = 0;
										}
										break;
									}
								}
							}
						}
					}
				}
			}
				break;
			case 1:
			{
				// Goods of type 1 come back: after the pickup animation they wait 20 frames with
				// 0xC0 set, then return to their default position in animation 0.
				if (1 == this.m_GoodsType&&(this._flags&0xC0)!=0)
				{
					if (this.m_Timer > 0)
					{
						this.m_Timer--;
					}
					else
					{
						this.m_pX = this.m_Default_pX;
						this.m_pY = this.m_Default_pY;
						this.m_flagAttack = 0;
						this.SetAnim(0);
						this.GetRect();
						this._flags |= 0xC0;
					}
				}
				else
				{
					if (this._nCrtAFrame==1&&this._nCrtTime==0)
					{
						cGame.play_sound_SFX(19);
					}
					else
					{
						if (this.IsAnimEnded())
						{
							this._son = null;
							if (1 == this.m_GoodsType)
							{
								this._flags |= 0xC0;
								this.m_Timer = 20;
							}
							else
							{
								cGame.RemoveActor(this);
							}
						}
					}
				}
			}
				break;
			case 4:
			case 48:
			{
				if (IsRectCrossing(cGame.s_mc._rect, this._rect))
				{
					this._flags |= 0x10;
					cGame.s_mc.setWeapon(2);
					s_isUseDodge = true;
					cGame.s_mc.SendMessage(11, this.m_paramX1, this.m_paramY, this);
					// For animation 4 with m_paramX1 from -1 to 1, the sixth touch switches to 51,
					// which removes the actor once that animation ends.
					if (4==this._nCrtAnim&&-1<=this.m_paramX1&&this.m_paramX1<=1)
					{
						this.m_Timer++;
						if (this.m_Timer> 5)
						{
							this.SetAnim(51);
							break;
						}
					}
					
					cGame.play_sound_SFX(11);
					this.SetAnim(48==this._nCrtAnim ? 49 : 5);
				}
			}
				break;
			case 5:
			case 49:
			{
				if (this.IsAnimEnded())
				{
					this._flags &= ~0x10;
					if (this._nCrtAnim== 49)
					{
						this.SetAnim(48);
					}
					else
					{
						this.SetAnim(4);
					}
				}
			}
				break;
			case 8:
			{
				if (this.m_wife==null)
				{
					this.CreateWifeActor(8, 9, 28, this.m_z_order);
				}

				if (this._son!=null)
				{
					// The child effect is removed when the player faces the side given by the sign
					// of m_paramX1; 0 removes it for either facing.
					if ((this.m_paramX1>=0||!cGame.s_mc.m_flipX)&&(this.m_paramX1<=0||cGame.s_mc.m_flipX))
					{
						this.DestroySonActor();
					}
				}
			}
				break;
			case 18:
			{
				if (this.IsSwingSword()&&IsRectCrossing(cGame.s_mc._rectAtt, this._rect))
				{
					cGame.s_mc.resetFreezeCount();
					cGame.s_mc.SetFreezeCount(2);
					cGame.play_sound_SFX(12);
					cGame.s_foundJar++;
					this.SetAnim(19);
				}
			}
				break;
			case 19:
			{
				if( _nCrtAFrame == 2&&this.m_paramTime!=-1)
				{
				}
				if (this.IsAnimEnded())
				{
					// Soul counts are capped at 15 each before the souls are created.
					if (this.m_paramX1>15)
					{
						this.m_paramX1 = 15;
					}
					if (this.m_paramY>15)
					{
						this.m_paramY = 15;
					}

					this.CreateSouls(this.m_paramX1, this.m_paramY);
					this._flags |= 0x60;
				}
			}
				break;
			case 24:
			case 25:
			{
				boolean noneedHand = false;

				if (IsRectCrossing(this._rect, cGame.s_mc._rect)&&!IsSwingSword())
				{
					noneedHand = true;
					this.HandAttackMoveBox();
				}
				else if (this._link!=null)
				{
					if (IsRectCrossing(this._rect, this._link._rect))
					{
						noneedHand = true;
					}
				}
				if(!noneedHand)
				{
					for(int i =0 ;i < 2 ; i++)
					{
						if(-1==this.m_linkActsUID[i])continue;
						
						cActor a = cGame.GetActorByUID(this.m_linkActsUID[i]);
						if(a==null)continue;	
						if(3==a.m_actorType)
						{
							switch(a._nCrtAnim)
							{
								case 0:
								case 23:break;
								default:
									continue;
							}
						}
						else if((11!=a.m_actorType)&&
								(25!=a.m_actorType)&&
								(26!=a.m_actorType)&&
								(27!=a.m_actorType)&&
								(28!=a.m_actorType)&&
								(23!=a.m_actorType))
						{
							continue;
						}
						
						if(IsRectCrossing(this._rect, a._rect))
						{
							noneedHand = true;
							break;
						}
					}
				}

				// Animation 24 is the released state and 25 the pressed state; the switch flips
				// only when the pressed condition disagrees with the current animation, then waits
				// a frame before acting.
				if (noneedHand&&24==this._nCrtAnim||!noneedHand&&25==this._nCrtAnim)
				{
					if (IsRectCrossing(this._rect, cGame.s_mc._rect))
					{
						cGame.play_sound_SFX(21);
					}
					this.SetAnim(noneedHand ? 25 : 24);
					break;
				}

				// apply the switch state once to the chain of linked actors
				if (this.IsAnimEnded()&&(this._flags&0x40)==0)
				{
					for(int i = 0 ; i < 2 ; i++)
					{
						int removeUID = -1;
						if(-1 != m_linkActsUID[i])
						{
							cActor actor = cGame.GetActorByUID(m_linkActsUID[i]);

							// Linked actors form a chain through m_paramTime (or m_paramTime2 for
							// 31 to 33 when pressed); the walk stops at the first non type 4 actor
							// or a UID of 0 or below.
							while(actor != null&&4==actor.m_actorType)
							{
								removeUID = actor.m_paramTime;
								if (noneedHand)
								{
									switch (actor._nCrtAnim)
									{
										case 31:
										case 32:
										case 33:
										{
											actor.SetAnim(31);
											actor._flags &= ~0x80;
											removeUID = actor.m_paramTime2;
											break;
										}
										case 118:
										case 119:
										case 121:
										{
											actor.SetAnim(120);
											break;
										}
										case 129:
										{
											if ((actor._flags & 0x20) != 0)
											{
												actor.ActiveNail();
												// Returning here skips setting 0x40, since this
												// switch actor is already removed.
												cGame.RemoveActor(this);
												return;
											}
											break;
										}
										case 130:
										case 155:
										{
											if ((actor._flags & 0x20) != 0)
											{
												actor.ActiveNail();
											}
											// Pressed moves the actor up at m_paramX2 units per
											// frame; released moves it down at the same speed,
											// divided by m_Att_action when that exceeds 1.
											actor.m_vY = -(actor.m_paramX2 << 8);
											break;
										}
										case 132:
										case 134:
										{
											actor.SetAnim(135);
											break;
										}
										case 136:
										case 138:
										{
											actor.SetAnim(139);
											break;
										}
									}

								}
								else
								{
									switch (actor._nCrtAnim)
									{
										case 31:
										case 32:
										case 33:
										{
											// A released switch leaves 31 to 33 alone and returns
											// before 0x40 is set, so the chain is tried again on
											// the next frame.
											return;
										}
										case 129:
										{
											actor._flags |= 0x20;
											actor.m_vX = 0;
											break;
										}
										case 130:
										case 155:
										{

											if ((actor._flags & 0x20) != 0)
											{
												actor.ActiveNail();
											}
											actor.m_vY = actor.m_paramX2 << 8;
											if(actor.m_Att_action>1)
											{
												actor.m_vY = actor.m_vY/actor.m_Att_action;
											}
											break;
										}
										case 119:
										case 120:
										case 121:
										{
											actor.SetAnim(118);
											break;

										}
										case 133:
										case 135:
										{
											actor.SetAnim(134);
											break;
										}
										case 137:
										case 139:
										{
											actor.SetAnim(138);
											break;
										}
									}

								}
								
								if (removeUID<=0)break;
								actor = cGame.GetActorByUID(removeUID);
							}
						}
					}

					this._flags |= 0x40;
				}
			}
				break;
			case 51:
			{
				if (this.IsAnimEnded())
				{
					cGame.RemoveActor(this);
				}
			}
				break;
		}
	}

	void UpdateJARItem()
	{
		// Without a target set elsewhere, the item homes onto the player.
		if (this._link2==null)
		{
			this._link2 = cGame.s_mc;
		}

		this._rectNeedUpdate = true;

		switch (this._nCrtAnim)
		{
			case 0:
			case 5:
			{
				// m_Timer advances here and again below while it is under 7, so it climbs by 2 per
				// frame; a negative start value delays the homing until it reaches 0.
				++this.m_Timer;
				if (this.m_Timer>=0)
				{
					// The destination is the centre of the target rect, e.g. rect 100..140 gives
					// 120.
					this.m_dest_pX = (this._link2._rect[0]+this._link2._rect[2])>>1;
					this.m_dest_pY = (this._link2._rect[1]+this._link2._rect[3])>>1;
					if (this.m_Timer< 7)
					{
						this.m_Timer++;
					}

					if (IsPointInRect(this.m_pX, this.m_pY, this._link2._rect))
					{
						this.m_aY = 0;
						this.m_aX = 0;
						this.m_vY = 0;
						this.m_vX = 0;
						this.m_Timer = 0;
						if (this._nCrtAnim== 5)
						{
							this.SetAnim(4);
						}
						else
						{
							this.SetAnim(2);
						}

						cGame.play_sound_SFX(43);
						this.m_IsActive = false;
						break;
					}
					else if (this.m_Timer<3)
					{
						// The first frames after the wait push the item away from the target,
						// opposite to the offset: dx=10 gives vX = -(10<<8)/2 = -1280 before it
						// turns back.
						this.m_vX = -(((this.m_dest_pX-this.m_pX)<<8))/2;
						this.m_vY = -(((this.m_dest_pY-this.m_pY)<<8))/2;
					}
					else if (this.m_Timer< 8)
					{
						// Speed is the remaining offset divided by the frames left before 8, so
						// the item lands on target when m_Timer hits 8: dx=20 at m_Timer 4 gives
						// (20<<8)/4 = 1280.
						this.m_vX = (((this.m_dest_pX-this.m_pX)<<8))/(8-this.m_Timer);
						this.m_vY = (((this.m_dest_pY-this.m_pY)<<8))/(8-this.m_Timer);
					}
					else
					{
						this.m_aY = 0;
						this.m_aX = 0;
						this.m_vY = 0;
						this.m_vX = 0;
						this.m_pX = this.m_dest_pX;
						this.m_pY = this.m_dest_pY;
						if (this._nCrtAnim== 5)
						{
							this.SetAnim(4);
						}
						else
						{
							this.SetAnim(2);
						}
					}
				}
			}
				break;
			case 1:
			case 3:
			{
				this.m_dest_pX = (cGame.s_mc._rect[0]+cGame.s_mc._rect[2])>>1;
				this.m_dest_pY = (cGame.s_mc._rect[1]+cGame.s_mc._rect[3])>>1;
				// Homing starts only once the item is within 48 units of the player's centre.
				if (cGame.fastDistance(Math.abs(this.m_pX-this.m_dest_pX), Math.abs(this.m_pY-this.m_dest_pY))<=48)
				{
					this.m_Timer = 0;
					this._flags &= 0x10;
					this.m_vX = -(((this.m_dest_pX-this.m_pX)<<8))/2;
					this.m_vY = -(((this.m_dest_pY-this.m_pY)<<8))/2;
					if (this._nCrtAnim== 1)
					{
						this.SetAnim(0);
					}
					else
					{
						this.SetAnim(5);
					}
				}
			}
				break;
			case 2:
			case 4:
			{
				this.m_pX = (this._link2._rect[0]+this._link2._rect[2])>>1;
				this.m_pY = (this._link2._rect[1]+this._link2._rect[3])>>1;
				if (this.IsAnimEnded())
				{
					// Items are credited only when they reached the player; type 0 from animation
					// 2 and type 1 from animation 4.
					if (this._link2== cGame.s_mc)
					{
						switch (this._nCrtAnim)
						{
							case 2:
								cGame.GetItems(0);
								break;
							case 4:
								cGame.GetItems(1);
								break;

						}
					}
					this._flags &= ~0x10;
					cGame.RemoveActor(this);
				}
			}
				break;
		}
	}
}
