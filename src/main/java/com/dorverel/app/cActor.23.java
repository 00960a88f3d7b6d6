package com.dorverel.app;

public class cActor implements DATA, DEF, ANIM, STATE, ISoundList, TEXT {
	/**
	 * 贴图
	 */
	public cSprite _sprite = null;

	/**
	 * 当前动作号
	 */
	public int _nCrtAnim;

	
	/**
	 * 不同的物体类型
	 */
	public int m_actorType;
	/**
	 * 相关参数
	 */
	public int m_paramTime;
	public int m_paramX1;
	public int m_paramTime2;
	public int m_pX, m_pY, m_vX, m_vY;
	public short[] m_linkActsUID;

	public int[] _rect = new int[4];

	public int m_z_order;

	public cActor _son;
	
	/**
	 * Counts m_paramTime2 down once per call and returns true while the countdown is active;
	 * returns false once it reaches 0 so the caller can run its normal update.
	 */
	boolean updateLineKnives(boolean bDir) {
		if (m_paramTime2 > 0) {
			m_paramTime2--;
			if (m_paramTime2 <= 1) {
				m_vX = 0;
				m_pX += (bDir ? -1 : 1) * 25;
				SetAnim(22);
			} else {
				// For the first m_paramTime ticks after a start value of 15 the actor moves at
				// 0x2800 per tick; after that it holds still.
				if (m_paramTime2 > (15 - m_paramTime)) {
					m_vX = (bDir ? -1 : 1) * (0x2800);
				} else {
					m_vY = 0;
					m_vX = 0;
				}
			}
			return true;
		}

		return false;
	}
	
	void useTargetForBox() {
		if (0 != m_paramX1) {
			// 找一下两个目标
			for (int i = 0; i < 2; i++) {
				// A UID of -1 marks an empty link slot.
				if (-1 == m_linkActsUID[i]) {
					continue;
				}
				cActor pTarget = cGame.GetActorByUID(m_linkActsUID[i]);
				if (null == pTarget || 3 != pTarget.m_actorType) {
					continue;
				}

				switch (pTarget._nCrtAnim) {

				case 24: {
					// 淡出了就马上删掉碰撞
					_son = null;
				}
					break;

				case 25: {
					if (IsRectCrossing(_rect, pTarget._rect)) {
						// 如果有碰撞就删除盒子
						_son = null;
					} else {
						if (null == _son) {
							AddEffect(18, 8, false, m_pX + 5, m_pY - 24,
									m_z_order + 1);
						}
						// Checks that _son is still the effect that AddEffect created before
						// moving it with the box.
						if (8 == _son._nCrtAnim && _son._sprite == cGame.s_sprites[18]) {
							_son.m_pX = m_pX + 5;
							_son.m_pY = m_pY - 24;
						}
					}

				}
					break;

				}
			}
		}
	}
}
