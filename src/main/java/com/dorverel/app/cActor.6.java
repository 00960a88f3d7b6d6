package com.dorverel.app;

public class cActor implements ANIM, DATA, DEF, ISoundList, STATE, TEXT {

	public cActor _ride;

	public int m_actorType;

	public int _nCrtAnim;

	public int _nCrtPrevAnim;

	public int _nCrtAFrame;

	public int _nCrtTime;

	public int[] _rect = new int[4];

	cActor _link2 = null;

	public int m_GoodsType;

	public int m_dest_pX;

	public short m_linkActsUID[];

	int m_BlinkTimer;

	public int m_paramY, m_paramTime, m_paramTime2;

	public cActor m_actorNotify;

	public cActor _link;

	public cActor _son;

	public int _flags;

	public static cActor s_scanActor;

	short m_enemyCount;

	short m_genEnemiesMax;

	cActor[] m_genEnemies;

	short[] m_firePillars;

	public boolean _rectNeedUpdate;

	public int[] _rectVis;

	public int[] _rectAtt;

	public int m_uniID;

	public int m_pX, m_pY;

	public cSprite _sprite;

	int m_chn_len;

	public boolean m_flipX;

	public int m_blood;

	int m_freezeCount;

	int m_flagAttack;

	/**
	 * Hurt the first painted actor touched by the explosion.
	 * 
	 * @param explodeRect
	 *            The explosion rectangle.
	 * @return true: an actor was hit; false: nothing was hit.
	 */
	boolean FireBallExplode(int[] explodeRect) {
		int[] hurtAnims = new int[2];
		for (int i = 0; i < cGame.s_paint_actors_num; i++) {
			cActor act = cGame.s_paintActors[i];
			if (act == null)
				continue;
			switch (act.m_actorType) {
			case 3:
				// A box reacts only in anim 0 or 9; any other box is passed over and the scan goes
				// on.
				if ((act._nCrtAnim != 0 && 9 != act._nCrtAnim)
						|| !IsRectCrossing(explodeRect, act._rect)) {
					break;
				}
				// Boxes with m_paramY of zero still end the scan and return true, but they are
				// neither unlinked nor animated.
				if (act.m_paramY != 0) {
					// Relink the boxes stacked around this one.
					cActor prevBox = cGame.GetActorByUID(act.m_linkActsUID[0]);
					// Unlinking from a doubly linked stack: the previous box takes over this box's
					// next link, and the next box's back link is redirected past this one.
					if (prevBox != null && 3 == prevBox.m_actorType && isBox(prevBox)) {
						prevBox.m_linkActsUID[1] = act.m_linkActsUID[1];
						cActor nextBox = cGame.GetActorByUID(act.m_linkActsUID[1]);
						if (nextBox != null && 3 == nextBox.m_actorType && isBox(nextBox)) {
							nextBox.m_linkActsUID[0] = act.m_linkActsUID[0];
						} else {
							// If there is no next box, the previous box becomes the end of the
							// chain and takes this box's y.
							prevBox.m_pY = act.m_pY;
						}
					}
					// Goods type 1 keeps its links after exploding; every other type is fully
					// detached.
					if (1 != act.m_GoodsType) {
						act.m_linkActsUID[0] = -1;
						act.m_linkActsUID[1] = -1;
					}
					act.SetAnim(1);
					cGame.ShakeCamera(5);
				}
				return true;
			case 11:
			case 25:
			case 26:
			case 27:
			case 28:
				// Flag 0x80 marks actors made by GenerateEnemy, so generated enemies are immune to
				// the blast.
				if (IsRectCrossing(explodeRect, act._rect) && (act._flags & 0x80) == 0) {
					int animIndex = 0;
					if (6 == act.m_GoodsType) {
						act.MakeBombGuardDie();
						return true;
					}
					// Goods type -1 is ignored by the blast, and the scan goes on to the next
					// actor.
					if (-1 != act.m_GoodsType) {
						if (act.IsEnemyShield()) {
							hurtAnims[0] = 50;
							hurtAnims[1] = 49;
						} else {
							// Unshielded enemies already in anim 126 or later are passed over, so
							// no second hit lands.
							if (act._nCrtAnim >= 126) {
								break;
							}
							// The blast removes one third of a normal enemy's full blood for the
							// current difficulty; shielded enemies only play a hurt anim.
							act.m_blood -= cGame.DESIGN_ENEMY_NORMAL[cGame.s_difficulty][0] / 3;
							SetBattleInfo(act.m_actorType, act.m_uniID, act.m_blood,
									act.GetBloodValue());
							// Index 0 picks the hurt anim while blood stays positive; index 1
							// picks the death anim.
							animIndex = act.m_blood > 0 ? 0 : 1;
							hurtAnims[0] = 6;
							hurtAnims[1] = 21;
						}
						act.SetAnim(hurtAnims[animIndex]);
						return true;
					}
				}
				break;
			case 23:
				if (!act.IsWindowGuard() && IsRectCrossing(explodeRect, act._rect)
						&& (act._flags & 0x80) == 0) {
					// Throwing guards lose one third of their own blood value, so three blasts
					// kill one.
					act.m_blood -= act.GetBloodValue() / 3;
					SetBattleInfo(act.m_actorType, act.m_uniID, act.m_blood, act.GetBloodValue());
					int animIndex = act.m_blood > 0 ? 0 : 1;
					hurtAnims[0] = 74;
					hurtAnims[1] = 79;
					act.SetAnim(hurtAnims[animIndex]);
					return true;
				}
				break;
			case 33:
				if (3 == act.m_GoodsType && 31 == act._nCrtAnim
						&& IsRectCrossing(explodeRect, act._rect)) {
					act.SetAnim(32);
					return true;
				}
				break;
			default:
				break;
			}
		}
		return false;
	}

	int FixReboundVolecityX(int vx, int nDir) {
		int nFix = vx;
		cActor mc = cGame.s_mc;
		if (m_linkActsUID != null) {
			for (int i = 0; i < m_linkActsUID.length; i++) {
				if (m_linkActsUID[i] > 0) {
					cActor act = cGame.GetActorByUID(m_linkActsUID[i]);
					if (act != null) {
						switch (act.m_actorType) {
						case 11:
						case 23:
						case 25:
						case 26:
						case 27:
						case 28:
							// Only a living, on-screen enemy whose top lies below the mc's bottom
							// is aimed at, which also keeps the divisor positive.
							if (act.m_blood > 0 && act._rect[1] > mc._rect[3]
									&& act.OnScreenTest()) {
								// Rebound x speed scales the horizontal gap between the right
								// edges (plus 5) by the vertical drop from mc bottom to enemy top.
								// Example: a horizontal gap of 15 (20 with the +5) and a drop of
								// 40 give nDir * (20 << 7) / (40 << 8) = nDir * 2560 / 10240,
								// which is 0 in integer division.
								nFix = nDir
										* (((act._rect[0] + act._rect[2])
												- (mc._rect[0] + mc._rect[2]) + 5) << 7)
										/ ((act._rect[1] - mc._rect[3]) << 8);
								return nFix;
							}
							break;
						default:
							break;
						}
					}
				}
			}
		}
		return nFix;
	}

	void Free() {
		VarFree();
		DestroySonActor();
		DestroyWifeActor();
		if (_ride != null) {
			_ride.Free();
		}
		_ride = null;
		m_dest_pX = 0;
		m_actorNotify = null;
	}

	cActor GenerateEnemy(cActor caller, short enemyType, short nDir) {
		short thisdata[] = new short[12];
		thisdata[0] = enemyType;
		thisdata[1] = -1;
		thisdata[2] = -1;
		thisdata[3] = -1;
		thisdata[4] = nDir;
		thisdata[5] = ((short) ((nDir != 1) ? 0x28 : 3));
		thisdata[6] = 1;
		thisdata[9] = -1;
		cActor newActor = CreateActor(enemyType);
		newActor.init(thisdata);
		newActor._flags |= 0x80;
		cGame.AddActor(newActor);
		return newActor;
	}

	cActor GenerateEnemyGet() {
		for (int i = 0; i < m_enemyCount; i++)
			if ((m_genEnemies[i] != null)
					&& ((m_genEnemies[i]._flags & 0x80) != 0)
					&& ((m_genEnemies[i]._nCrtAnim != 86) && (m_genEnemies[i]._nCrtAnim != 99)))
				return m_genEnemies[i];
		return null;
	}

	boolean GenerateEnemyGetPos(int[] outpos) {
		int actnum = m_genEnemiesMax + 3;
		cActor[] acts = new cActor[actnum];
		int r[] = new int[actnum * 2];
		int p1, p2;
		acts[0] = cGame.s_mc;
		acts[1] = cGame.GetActorByUID(m_firePillars[0]);
		acts[2] = cGame.GetActorByUID(m_firePillars[1]);
		actnum = 3;
		for (int i = 0; i < m_enemyCount; i++) {
			cActor ae = m_genEnemies[i];
			if (ae == null)
				continue;
			// A generated enemy (flag 0x80) is left out of the occupied list unless it still has a
			// son actor.
			if ((((ae._flags & 0x80) != 0) && (ae._son == null))) {
				continue;
			}
			acts[actnum++] = ae;
			// Stops filling once acts is full, so the array sized m_genEnemiesMax + 3 is never
			// overrun.
			if (actnum >= acts.length)
				break;
		}
		p1 = 0;
		for (int i = 0; i < actnum; i++) {
			acts[i].GetRect();
			r[p1++] = acts[i]._rectVis[0];
			r[p1++] = acts[i]._rectVis[2];
		}
		outpos[1] = cGame.s_mc.m_pY;
		// Selection-style sort of the spans by left edge; each span's right edge moves with its
		// left edge, so pairs stay intact.
		for (int i = 0; i < actnum; i++) {
			p1 = i << 1;
			for (int j = i + 1; j < actnum; j++) {
				p2 = j << 1;
				if (r[p1] > r[p2]) {
					int tmp = r[p1];
					r[p1] = r[p2];
					r[p2] = tmp;
					tmp = r[p1 + 1];
					r[p1 + 1] = r[p2 + 1];
					r[p2 + 1] = tmp;
				}
			}
		}
		// After the decrement actnum counts gaps, not spans; with only the mc and two pillars
		// there are two gaps to test.
		actnum--;
		if (actnum > 0) {
			for (int gapno = 0; gapno < actnum; gapno++) {
				p1 = gapno << 1;
				// Gaps are scanned between sorted spans: a gap is the next span's left edge minus
				// this span's right edge, and only gaps wider than 30 qualify. Example: spans
				// [0,40] and [90,120] leave a gap of 50, so x is drawn from rand(40, 90).
				if (((int) (r[p1 + 2] - r[p1 + 1])) > 30) {
					outpos[0] = cGame.rand(r[p1 + 1], r[p1 + 2]);
					return true;
				}
			}
		}
		// With no gap wide enough, x falls back to the space between the two fire pillars, and
		// false tells the caller no free gap was found.
		outpos[0] = cGame.rand(acts[1]._rectVis[2], acts[2]._rectVis[0]);
		return false;
	}

	int GetAnimTimes(int anim) {
		if (_sprite == null)
			return -1;
		int af = _sprite.GetAFrames(anim);
		int t = 0;
		for (int i = 0; i < af; i++) {
			t += _sprite.GetAFrameTime(anim, i);
		}
		return t;
	}

	/**
	 * Get the blood value. This shall be done through the actor's total life
	 * and the difficulty mode.
	 * 
	 * @return The blood value.
	 */
	int GetBloodValue() {
		// Boss blood is indexed by cGame.s_difficulty, so that value must stay within 0..2.
		int BossBloodTabel[] = new int[] { 900, 1000, 2000 };
		int iReturn = 0;
		switch (m_actorType) {
		case 0:
			iReturn = cGame.GetMcLifeMax();
			break;
		case 11:
		case 25:
		case 26:
		case 27:
		case 28:
			if (IsEnemyShield()) {
				iReturn = cGame.DESIGN_ENEMY_SHIELD[cGame.s_difficulty][0];
			} else {
				iReturn = cGame.DESIGN_ENEMY_NORMAL[cGame.s_difficulty][0];
			}
			break;
		case 23:
			iReturn = cGame.DESIGN_ENEMY_THROW[cGame.s_difficulty][0];
			break;
		case 33:
			iReturn = BossBloodTabel[cGame.s_difficulty];
			break;
		case 38:
			iReturn = BossBloodTabel[cGame.s_difficulty];
			break;
		case 41:
			iReturn = BossBloodTabel[cGame.s_difficulty];
			break;
		case 42:
			iReturn = BossBloodTabel[cGame.s_difficulty];
			break;
		}
		return iReturn;
	}

	// following two methods are for camera.
	/**
	 * This method is to get absolute x of the camera center.
	 * 
	 * @return Relative value.
	 */
	public int GetCameraCenterX() {
		int iReturn = 0;
		iReturn = m_pX - 400;
		return iReturn;
	}

	/**
	 * This method is to get absolute y of the camera center.
	 * 
	 * @return Relative value.
	 */
	public int GetCameraCenterY() {
		int iReturn = 0;
		iReturn = m_pY - 22 - 240;
		return iReturn;
	}

	int GetComboUpHurtAnim() {
		if (23 == m_actorType)
			return 126;
		else if ((11 == m_actorType
				|| 25 == m_actorType
				|| 26 == m_actorType
				|| 27 == m_actorType
				|| 28 == m_actorType) && !IsEnemyShield())
			return 121;
		return -1;
	}

	int GetDoorCount() {
		int iReturn = 0, iLinkID, nRet;
		cActor act;
		for (int i = 0; i < 2; i++) {
			if (-1 != m_linkActsUID[i]) {
				act = cGame.GetActorByUID(m_linkActsUID[i]);
			} else {
				continue;
			}
			// Follows a chain of doors through m_paramTime UIDs, counting doors in anims 118 to
			// 121; the chain stops at the first door in any other anim or at a non-positive link.
			while (act != null && 4 == act.m_actorType) {
				nRet = -1;
				switch (act._nCrtAnim) {
				case 118:
				case 119:
				case 120:
				case 121:
					nRet = act._nCrtAnim;
					break;
				}
				if (nRet == -1) {
					break;
				}
				iReturn++;
				iLinkID = act.m_paramTime;
				if (iLinkID > 0)
					act = cGame.GetActorByUID(iLinkID);
				else
					break;
			}
		}
		return iReturn;
	}

	cActor GetEffectActor(int cSpriteID, int iAnim) {
		if (_son != null && cGame.s_sprites[cSpriteID] == _son._sprite
				&& iAnim == _son._nCrtAnim)
			return _son;
		if (cGame.s_mc._son != null
				&& cGame.s_sprites[cSpriteID] == cGame.s_mc._son._sprite
				&& iAnim == cGame.s_mc._son._nCrtAnim)
			return cGame.s_mc._son;
		return null;
	}

	/**
	 * Determine through the x and y, is best of using which type of knife.
	 * 
	 * @param nPx
	 *            The attacker's x.
	 * @param nPy
	 *            The attacker's y.
	 * @return The best knife.
	 */
	int GetKnifeAnimID(int nPx, int nPy) {
		int iReturn = 22;

		int iDeltaX, iDeltaY, iSubX, iSubY;
		iDeltaX = cGame.s_mc._rect[0] - nPx;
		iDeltaY = cGame.s_mc._rect[1] - nPy;

		iSubX = Math.abs(iDeltaX);
		iSubY = Math.abs(iDeltaY);

		// The angle is picked from the ratio of |dx| to |dy|: a 2:1 ratio either way gives the
		// near-vertical or near-horizontal anims, and an exact tie gives the diagonal anim. When
		// dx is 0 the default 22 is used.
		if (iDeltaX < 0) { // 目标在左
			if (iSubX < iSubY) {
				if (iSubX * 2 < iSubY) {
					iReturn = 22;
				} else {
					iReturn = 23;
				}
			} else if (iSubX > iSubY) {
				if (iSubX > iSubY * 2) {
					iReturn = 26;
				} else {
					iReturn = 25;
				}
			} else {
				iReturn = 24;
			}
		} else if (iDeltaX > 0) // 目标在右
		{
			if (iSubX < iSubY) {
				if (iSubX * 2 < iSubY) {
					iReturn = 22;
				} else {
					iReturn = 21;
				}
			} else if (iSubX > iSubY) {
				if (iSubX > iSubY * 2) {
					iReturn = 18;
				} else {
					iReturn = 19;
				}
			} else {
				iReturn = 20;
			}
		}
		return iReturn;
	}

	/**
	 * Get actor's rectangle. 0 - absolute x left, 1 - absolute y top, 2 -
	 * absolute x right, 3 - absolute y bottom
	 * 
	 * @return The rectangle.
	 */
	public int[] GetRect() {
		int[] _return = null;
		// Types 40, 10, 5 and 2, and type 14 below, keep _rect as stored and are never recomputed
		// from the sprite.
		if (m_actorType != 40 && m_actorType != 10
				&& m_actorType != 5
				&& m_actorType != 2) {
			if (14 == m_actorType) {
				_return = _rect;
			} else {
				_rectNeedUpdate = false;
				if (_sprite == null) {
					_return = _rect;
				} else {
					if (_rectAtt == null) {
						_rectAtt = new int[4];
						// _rectVis is created together with _rectAtt, so a non-null _rectAtt
						// implies a non-null _rectVis.
						_rectVis = new int[4];
					}
					try {
						if (_sprite != null) {
							if (_nCrtTime >= 0)
								_sprite.GetAFrameRect(_rect, _nCrtAnim,
										_nCrtAFrame, 0, _flags);
							else if (_nCrtAnim >= 0)
								_sprite.GetModuleRect(_rect, _nCrtAnim, 0, 0,
										_flags);
							else if (_nCrtAFrame >= 0)
								_sprite.GetFrameRect(_rect, _nCrtAFrame, 0,
										_flags);

							if (_nCrtTime >= 0)
								_sprite.GetAFrameRect(_rectAtt, _nCrtAnim,
										_nCrtAFrame, 1, _flags);
							else
								_sprite.GetFrameRect(_rectAtt, _nCrtAnim, 1,
										_flags);

							if (13 == m_actorType) {
								// Type 13 has a visual box sized from m_chn_len instead of the
								// sprite: six units per chain length on each side.
								_rectVis[0] = -m_chn_len * 6;
								_rectVis[1] = 0;
								_rectVis[2] = m_chn_len * 6;
								_rectVis[3] = m_chn_len * 6;
							} else if (_nCrtTime >= 0) {
								_sprite.GetAFrameRect(_rectVis, _nCrtAnim,
										_nCrtAFrame, -1, _flags);
							} else {
								_sprite.GetFrameRect(_rectVis, _nCrtAnim, -1,
										_flags);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					_rectVis[0] += m_pX;
					_rectVis[1] += m_pY;
					_rectVis[2] += m_pX;
					_rectVis[3] += m_pY;
					// Type 43 at anim 2 or below uses the visual box as its collision box and
					// leaves _rectAtt relative, not offset.
					if (43 == m_actorType && _nCrtAnim <= 2) {
						System.arraycopy(_rectVis, 0, _rect, 0, 4);
					} else {
						if (4 == m_actorType
								&& (130 == _nCrtAnim || 155 == _nCrtAnim)) {
							System.arraycopy(_rectVis, 0, _rect, 0, 4);
						} else {
							_rect[0] += m_pX;
							_rect[1] += m_pY;
							_rect[2] += m_pX;
							_rect[3] += m_pY;
						}
						_rectAtt[0] += m_pX;
						_rectAtt[1] += m_pY;
						_rectAtt[2] += m_pX;
						_rectAtt[3] += m_pY;
					}

					_return = _rect;
				}
			}
		} else {
			_return = _rect;
		}
		return _return;
	}

	/**
	 * Hand attack kick -> move box activity.
	 * 
	 * @return true: in activity; false: not
	 */
	boolean HandAttackKickMoveBox() {
		boolean bReturn = false;
		int[] killRect = new int[4];
		if (217 != cGame.s_mc._nCrtAnim) {

			// m_paramTime2 is the kick countdown: 0 means idle, and a positive value means the box
			// is moving toward the door.
			if (0 == m_paramTime2) {
				if (0 != m_flagAttack) {
					return bReturn;
				}

				if (cGame.IsKeyPressed(327712) || cGame.IsKeyHold(327712)) {
					if (null == _link2) {
						cActor act;
						for (int i = 0; i < m_linkActsUID.length; i++) {
							if (m_linkActsUID[i] <= 0) {
								continue;
							} else {
								act = cGame.GetActorByUID(m_linkActsUID[i]);
								if (act == null || 4 != act.m_actorType) {
									continue;
								}
							}

							switch (act._nCrtAnim) {
							case 118:
							case 121:
								_link2 = act;
								break;
							default:
								continue;
							}
							break;
						}
					}

					// Start the kick only when the box is clear of the door and the mc touches it from the left.
					if (_link2 != null && !IsRectCrossing(_rect, _link2._rect)
							&& IsRectCrossing(cGame.s_mc._rectVis, _rectVis)) {
						if (cGame.s_mc._rectVis[0] < _rectVis[0]) {
							// The 27 frames of travel divide the distance to the door evenly, one
							// step per frame.
							m_paramTime2 = 27;
							cGame.s_mc.SetAnim(217);
							m_flagAttack = 1;
						}
					}
				}
			} else {
				m_paramTime2--;
				if (_link2 == null) {
					return bReturn;
				}
				if (4 != _link2.m_actorType) {
					bReturn = true;
					return bReturn;
				}

				// Move the actor.
				int nSpeedX = 0;
				cActor act;
				act = _link2;
				int iTimesDelta = m_paramTime2;
				if (_link2._nCrtAnim == 118
						|| _link2._nCrtAnim == 121) {
					if (iTimesDelta > 0) {
						// Each frame covers the remaining distance divided by the remaining
						// frames, so the box lands on the door x when the count reaches 0.
						nSpeedX = (act.m_pX - m_pX) / iTimesDelta;
					} else {
						// Pass it through.
						int nMoveDistance;
						// On the last frame the box is set onto the far side of the door, and door
						// flag 0x10 is cleared.
						if (_rectVis[0] < act._rectVis[0]) {
							nMoveDistance = m_pX - _rectVis[2]
									+ act._rectVis[0];
						} else {
							nMoveDistance = m_pX - _rectVis[0]
									+ act._rectVis[2];
						}
						nSpeedX = nMoveDistance - m_pX;
						act._flags&=~0x10;
					}
				}

				if (nSpeedX != 0) {
					int nNewX = m_pX + nSpeedX;
					if (nSpeedX > 0) {
						// The swept strip covers only the new ground crossed this frame, and
						// enemies inside it are killed.
						killRect[0] = _rectVis[2];
						killRect[2] = _rectVis[2] + nSpeedX;
					} else {
						killRect[0] = _rectVis[0] + nSpeedX;
						killRect[2] = _rectVis[0];
					}
					killRect[1] = _rectVis[1];
					killRect[3] = _rectVis[3];
					// Kill the enemy if run through it.
					cGame.KillEnemyInRect(killRect);
					m_pX += nSpeedX;
				}
			}
			bReturn = true;
		}
		return bReturn;
	}

	/**
	 * The sub method for the HandAttackMoveBox.
	 * 
	 * @return Indicate the operation is successful or not.
	 */
	boolean HandAttackMoveBox() {

		boolean bReturn = false;

		cActor boxActor = null;
		if (null == _link) {
			// 判断这个按上键并且也在碰撞范围内的情况
			if (PressUpToTrigger()) {
				for (int i = 0; i < m_linkActsUID.length; i++) {
					if (m_linkActsUID[i] <= 0) {
						continue;
					} else {
						cActor actor = cGame
								.GetActorByUID(m_linkActsUID[i]);

						// 检测这个箱子
						if (actor == null || 3 != actor.m_actorType) {
							continue;
						}
						switch (actor._nCrtAnim) {

						case 0:
						case 9:
							if (actor.OnScreenTest()) {
								boxActor = actor;
							}
							break;
						default:
							continue;
						}
						break;
					}
				}

				// Only take a box that this actor does not touch.
				if (null != boxActor && !IsRectCrossing(_rect, boxActor._rect)
						&& s_scanActor != boxActor) {
					_link = boxActor;
					s_scanActor = _link;
					// 把角色移动到这个位置，
					cGame
							.HandAttack0MCPrepare(
									(int) (s_scanActor._rect[0] + s_scanActor._rect[2]) >> 1,
									(int) (s_scanActor._rect[1] + s_scanActor._rect[3]) >> 1,
									false, true);
					return true;
				}
				return bReturn;
			}
		} else {
			// 判断它是不是已经碰触到了主角
			if (IsRectCrossing(_rect, cGame.s_mc._rect)) {
				_link = null;
			}
		}
		return true;
	}

	boolean IsAnimEnded() {
		boolean bReturn = false;
		// _sprite must be non-null here. A last frame with time 0 counts as ended at once;
		// otherwise it ends on the frame's last tick.
		if (_nCrtAFrame != _sprite.GetAFrames(_nCrtAnim) - 1) {
			bReturn = false;
		} else {
			int _aFrameTime = _sprite.GetAFrameTime(_nCrtAnim, _nCrtAFrame);
			if (_aFrameTime != 0) {
				if (_nCrtTime == _aFrameTime - 1)
					bReturn = true;
			} else {
				bReturn = true;
			}
		}
		return bReturn;
	}

	boolean IsAtEdge(int nXFlag) {
		int prange = m_flipX ? _rect[2] : _rect[0];
		prange += nXFlag;
		prange /= 24;
		// Tile values of 12 or more count as solid; here a non-solid tile ahead at foot level
		// means an edge. Tiles are 24 units wide.
		return cGame.GetTilesetP(prange, (_rect[3] - 5) / 24) < 12;
	}

	/**
	 * 主角的攻击框碰到本对象且双方都未冻结时，攻击才能再次生效
	 * 
	 * @return 攻击是否能使用
	 */
	boolean IsAttackCouldBeUsedAgain() {
		return ((IsRectCrossing(cGame.s_mc._rectAtt, _rect))
				&& 0 >= cGame.s_mc.m_freezeCount && m_freezeCount <= 0
				&& _son == null && _nCrtPrevAnim != _nCrtAnim);
	}

	boolean IsBackWall() {
		int px = (m_pX / 24 + ((m_flipX ? 1 : -1)));
		for (int iHeight = 1; iHeight <= 3; iHeight++) {
			if (cGame.GetTilesetP(px, (m_pY / 24) - iHeight) >= 12)
				return true;
		}
		return false;
	}

	boolean IsBadlyHurt() {
		boolean bReturn = false;
		switch (_nCrtAnim) {
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
			bReturn = true;
			break;
		default:
			bReturn = false;
			break;
		}
		return bReturn;
	}

	boolean IsBlinkOver() {
		return m_BlinkTimer <= 0;
	}

	/**
	 * Test if the actor is dead.
	 * 
	 * @return true: dead; false: alive
	 */
	boolean IsDead() {
		// The listed anims count as dead; anim 1 counts as dead unless the goods type is 6.
		boolean bReturn = true;
		switch (_nCrtAnim) {
		case 0:
		case 19:
		case 21:
		case 25:
		case 26:
		case 43:
		case 49:
		case 51:
		case 52:
		case 79:
		case 80:
		case 110:
		case 114:
		case 117:
		case 120:
		case 130:
			break;
		case 1:
			if (6 == m_GoodsType) {
				bReturn = false;
			}
			break;
		default:
			bReturn = false;
			break;
		}
		return bReturn;
	}

	boolean IsEnemyInAttacking() {
		return (11 == m_actorType
				|| 25 == m_actorType
				|| 26 == m_actorType
				|| 27 == m_actorType
				|| 28 == m_actorType)
				&& (_nCrtAnim == 9 || _nCrtAnim == 45);
	}

	boolean IsEnemyShield() {
		boolean bReturn = false;
		switch (_nCrtAnim) {
		case 85:
		case 92:
		case 93:
		case 94:
		case 99:
		case 103:
		case 118:
		case 119:
		case 120:
			bReturn = true;
			break;
		default:
			if (_nCrtAnim >= 38
					&& _nCrtAnim < 71) {
				bReturn = true;
			} else
				bReturn = false;
			break;
		}
		return bReturn;
	}

	/**
	 * Test test if the parameter is in front of this one.
	 * 
	 * @param act
	 *            Other actor to test.
	 * @return true: is; false: is not.
	 */
	boolean IsFaceTo(cActor act) {
		return ((act.m_pX < m_pX) == m_flipX);
	}

	boolean IsFaceWall() {
		int px = (m_pX / 24 + ((m_flipX ? -1 : 1)));
		for (int iHeight = 1; iHeight <= 3; iHeight++) {
			if (cGame.GetTilesetP(px, (m_pY / 24) - iHeight) >= 12)
				return true;
		}
		return false;
	}

	/**
	 * This method is to find out whether a wall is in front of the object.
	 * 
	 * @return Result. True if a collision tile is in front, otherwise false.
	 */
	boolean IsFaceWall2() {
		boolean bReturn = false;
		if (false == _IsRectNull()) {
			int iFaceX = (m_flipX ? _rect[0] : _rect[2]) / 24;
			int iTempX = iFaceX + ((m_flipX ? -1 : 1));
			int iFootMin = (_rect[1] / 24);
			int iFootMax = (_rect[3] / 24);
			for (int iTempY = iFootMin; iTempY <= iFootMax; iTempY++) {
				if (cGame.GetTilesetP(iTempX, iTempY) >= 12) {
					bReturn = true;
					break;
				}
			}

		} else {
			bReturn = false;

		}
		return bReturn;
	}

	/**
	 * Doors in anims 129 to 131 or 155, and the boss types 33, 38, 41 and 42, are not saved.
	 */
	boolean IsNeedToSaveState() {
		boolean bReturn = true;
		if (4 == m_actorType) {
			switch (_nCrtAnim) {
			case 129:
			case 130:
			case 131:
			case 155:
				bReturn = false;
				break;
			default:
				break;
			}
		} else if (38 == m_actorType
				|| 41 == m_actorType
				|| 42 == m_actorType
				|| 33 == m_actorType) {
			bReturn = false;
		}
		return bReturn;
	}

	boolean IsThrowGuard() {
		return 23 == m_actorType;
	}

}
