/*
 * Lays out, draws and routes an on-screen control overlay: a direction pad, two soft keys, a fire
 * key and seven skill keys. InitVirtualKeys turns the public size fields and the screen size into
 * positions and {x, y, w, h} hit rectangles, so it must run after those sizes are set and before
 * painting. loadVirtualKeys must fill the image arrays before any paint call. The per-key state
 * ints shared by these methods are -1 when hidden and otherwise an index that picks the image
 * drawn. publicOnTouch forwards raw touch actions as pointer events to the canvas stored by
 * InitVirtualKeys.
 */
package com.dorverel.app;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cTouch {
	
	/**
	 * Pointer and key state codes; the pointer set and the key set reuse the values 0 to 2, so a
	 * code only has meaning once you know which set it comes from.
	 */
	public static final int STATE_POINTER_PRESSED = 0;
	public static final int STATE_POINTER_DRAGGED = 1;
	public static final int STATE_POINTER_RELEASED = 2;
	public static final int STATE_KEY_UP = 0;
	public static final int STATE_KEY_DOWN = 1;
	
	/**
	 * Direction results from STATE_OUT (-1) through STATE_RIGHT (4); the values 0 to 4 line up
	 * with the DIRECTION_KEY_ indices below.
	 */
	public static final int STATE_OUT = -1;
	public static final int STATE_NORMAL = 0;
	public static final int STATE_UP = 1;
	public static final int STATE_DOWN = 2;
	public static final int STATE_LEFT = 3;
	public static final int STATE_RIGHT = 4;
	
	
	public static int s_lastTouchX = 0;
	public static int s_lastTouchY = 0;
	
	private static int s_screenW = 0;
	private static int s_screenH = 0;
	
	/**
	 * Pad size, the hit size of each arm, the margin from the screen corner and the top-left
	 * position; InitVirtualKeys derives directionX and directionY from the others.
	 */
	public static int directionW = 0;
	public static int directionH = 0;
	public static int directionTouchW = 0;
	public static int directionTouchH = 0;
	public static int directionOffX = 0;
	public static int directionOffY = 0;
	public static int directionX = 0;
	public static int directionY = 0;
	/**
	 * Hit rectangles stored as {x, y, width, height}, rebuilt on every InitVirtualKeys call.
	 */
	public static int[] s_touchUpKey;
	public static int[] s_touchDownKey;
	public static int[] s_touchLeftKey;
	public static int[] s_touchRightKey;
	/**
	 * Indices into sDirectionKeyName and sDirectionKeyBitmap; s_directionState holds one of them
	 * or -1.
	 */
	private static final int DIRECTION_KEY_NORMAL = 0;
	private static final int DIRECTION_KEY_UP = 1;
	private static final int DIRECTION_KEY_DOWN = 2;
	private static final int DIRECTION_KEY_LEFT = 3;
	private static final int DIRECTION_KEY_RIGHT = 4;
	private static final int DIRECTION_KEY_MAX = 5;
	
	public static int leftSoftW = 0;
	public static int leftSoftH = 0;
	public static int leftSoftOffX = 0;
	public static int leftSoftOffY = 0;
	public static int leftSoftX = 0;
	public static int leftSoftY = 0;
	
	public static int rightSoftW = 0;
	public static int rightSoftH = 0;
	public static int rightSoftOffX = 0;
	public static int rightSoftOffY = 0;
	public static int rightSoftX = 0;
	public static int rightSoftY = 0;
	/**
	 * Indices into sSoftKeyName: left normal 0, left down 1, right normal 2, right down 3, so the
	 * right key's image index is its state plus 2.
	 */
	private static final int SOFT_KEY_left_DOWN = 1;
	private static final int SOFT_KEY_RIGHT_NORMAL = 2;
	private static final int SOFT_KEY_RIGHT_DOWN = 3;
	private static final int SOFT_KEY_MAX = 4;
	private static final int SOFT_KEY_LEFT_NORMAL = 0;
	
	/**
	 * skillW/H and fireW/H are icon sizes, and the Frame sizes are the outlines drawn around them;
	 * icons are centred in their frames.
	 */
	public static int skillW = 0;
	public static int skillH = 0;
	public static int skillFrameW = 0;
	public static int skillFrameH = 0;
	public static int fireW = 0;
	public static int fireH = 0;
	public static int skillOffX = 0;
	public static int skillOffY = 0;
	public static int fireFrameW = 0;
	public static int fireFrameH = 0;

	public static int fireFrameX = 0;
	public static int fireFrameY = 0;
	
	public static  final int SKILLNUM = 8;
	/**
	 * Slot 0 holds the fire icon position, and slots 1 to 7 hold the skill frame positions.
	 */
	public static int[] skillX = new int[SKILLNUM];
	public static int[] skillY = new int[SKILLNUM];
	
	public static int[] s_touchLeftSoftKey ;
	public static int[] s_touchRightSoftKey ;
	public static int[] s_touchFireKey ;
	public static int[] s_touchSkillKey_1 ;
	public static int[] s_touchSkillKey_2 ;
	public static int[] s_touchSkillKey_3 ;
	public static int[] s_touchSkillKey_4 ;
	public static int[] s_touchSkillKey_5 ;
	public static int[] s_touchSkillKey_6 ;
	public static int[] s_touchSkillKey_7 ;
	
	public static final int SKILL_1 = 0;
	public static final int SKILL_2 = 1;
	public static final int SKILL_3 = 2;
	public static final int SKILL_4 = 3;
	public static final int SKILL_5 = 4;
	public static final int SKILL_6 = 5;
	public static final int SKILL_7 = 6;

	/**
	 * Filled by loadVirtualKeys in the same order as the matching name arrays; the paint methods
	 * index them without null checks.
	 */
	private static Image[] sDirectionKeyBitmap;
	private static Image[] sSoftKeyBitmap;
	private static Image[] sSkillKeyBitmap;
	/**
	 * When true, paintVirtualKeys outlines each hit rectangle in red.
	 */
	private static boolean DEBUG_TOUCHSCREEN = false; 
	private static int current_virtual_key_show_state = -1;
	
	private static final String[] sDirectionKeyName = 
	{ "pnormal.png", "pup.png", "pdown.png", "pleft.png", "pright.png" };

	private static final String[] sSoftKeyName = 
	{ "sleft.png", "sleft_down.png", "sright.png", "sright_down.png" };
	
	private static final String[] sSkillKeyName = 
	{
		"skill_frame_normal.png",
		"skill_frame_down.png",
		"skill_fire_frame_normal.png",
		"skill_fire_frame_down.png",
		"skill_fire.png",
		"skill_one.png",
		"skill_three.png",
		"skill_seven.png",
		"skill_nine.png",
		"skill_zero.png",
		"skill_star.png",
		"skill_pound.png"
	};
	
	/**
	 * Indices into sSkillKeyName; 0 to 4 are the frames and the fire icon, and 5 to 11 are icons a
	 * skill slot can show via InitKeysSequence; 0 and 1 double as s_skillState values.
	 */
	private static final int KEY_SKILL_FRAME_NORMAL = 0;
	private static final int KEY_SKILL_FRAME_DOWN = 1;
	private static final int KEY_SKILL_FIRE_FRAME_NORMAL = 2;
	private static final int KEY_SKILL_FIRE_FRAME_DOWN = 3;
	private static final int KEY_SKILL_FIRE = 4;
	public static final int KEY_SKILL_ONE = 5;
	public static final int KEY_SKILL_THREE= 6;
	public static final int KEY_SKILL_SEVEN = 7;
	public static final int KEY_SKILL_NINE = 8;
	public static final int KEY_SKILL_ZERO = 9;
	public static final int KEY_SKILL_STAR = 10;
	public static final int KEY_SKILL_POUND = 11;
	private static final int KEY_SKILL_MAX = 12;
	/**
	 * Slot i holds the icon index drawn on skill key i+1, or -1 to leave that key undrawn.
	 */
	private static final int[] sSkillSequence = new int[7];
	
	/**
	 * Up to 20 rows of {type, x, y, width, height}; s_culSkillTouch counts the rows in use, and
	 * the backup arrays hold the copy taken by backupKeysTouchSequence.
	 */
	private static int[][] s_skillTouchSequence = new int[20][5];
	private static int[][] s_backupSkillTouchSequence = new int[20][5];
	private static int s_culSkillTouch = 0;
	private static int s_backupSkillTouch = 0;
	private static int s_backupTouchType = 0;
	
	/**
	 * Index must be 0 to 6 and selects skill key index+1; for example (0, KEY_SKILL_ONE) puts
	 * skill_one.png on the first skill key.
	 */
	public static void InitKeysSequence(int index, int key){
		sSkillSequence[index] = key;
	}
	
	/**
	 * Marks all seven slots empty, so paintVirtualKeys draws no skill key until the slots are
	 * filled.
	 */
	public static void InitKeysState(){
		for(int i = 0; i < 7; i++){
			sSkillSequence[i] = -1;
		}
	}
    /**
     * Appends one row at s_culSkillTouch with no bound check, so a 21st call before
     * ReleaseKeysTouchSequence throws ArrayIndexOutOfBoundsException.
     */
    public static void InitKeysTouchSequence(int type, int x, int y, int width, int height) {
		s_skillTouchSequence[s_culSkillTouch][0] = type;
		s_skillTouchSequence[s_culSkillTouch][1] = x;
		s_skillTouchSequence[s_culSkillTouch][2] = y;
		s_skillTouchSequence[s_culSkillTouch][3] = width;
		s_skillTouchSequence[s_culSkillTouch][4] = height;
		s_culSkillTouch++;
	}
	
	public static void InitVirtualKeys(Canvas canvas, int screenW,
			int screenH) {
		if ((TargetCanvas == null) || (TargetCanvas != canvas)) {
			TargetCanvas = canvas;
		}
		if ((sDirectionKeyBitmap != null) && (sSoftKeyBitmap != null));
		// The layout reads the current size fields, so directionW/H, leftSoftW/H, skillFrameW/H,
		// fireFrameW/H and fireW/H must be set before this call; a size still 0 places the key as
		// if it had no extent.
		s_screenW = screenW;
		s_screenH = screenH;
		directionTouchW = 55;
		directionTouchH = 55;
		directionOffX = 15;
		directionOffY = 15;
		directionX = directionOffX;
		// The pad sits bottom-left: a screen height of 320 and a directionH of 120 give directionY
		// = 320 - 120 - 15 = 185.
		directionY = s_screenH - directionH - directionOffY;

		leftSoftOffX = 1;
		leftSoftOffY = 1;
		leftSoftX = leftSoftOffX;
		leftSoftY = leftSoftOffY;

		// The right soft key copies the left key's size and is mirrored into the top-right corner.
		rightSoftW = leftSoftW;
		rightSoftH = leftSoftH;
		rightSoftOffX = 1;
		rightSoftOffY = 1;
		rightSoftX = s_screenW -  rightSoftW - rightSoftOffX;
		rightSoftY = leftSoftY;
		
		// Skill keys form a staircase from the bottom-right. With a 240x320 screen and 40x40
		// frames, skillOffX is 5, key 1 sits at (195, 200), key 2 at (155, 200), key 3 at (125,
		// 240) and key 4 at (125, 280). Keys 5 to 7 then step left by 45 along y 280, to x 80, 35
		// and -10.
		skillOffX = skillFrameW>>3;
		skillOffY = skillFrameH>>3;

		skillX[1] = s_screenW - skillFrameW - skillOffX;
		skillY[1] = s_screenH- skillFrameH*3;
		
		skillX[2] = skillX[1] - skillFrameW;
		skillY[2] = skillY[1];
		
		skillX[3] = skillX[2]- skillFrameW + (skillFrameW>>2);
		skillY[3] = skillY[2]+ skillFrameH ;
		
		skillX[4] = skillX[3] ;
		skillY[4] = skillY[3]+ skillFrameH;
		
		skillX[5] = skillX[4] - skillFrameW - skillOffX ;
		skillY[5] = skillY[4];
		
		skillX[6] = skillX[5] - skillFrameW - skillOffX ;
		skillY[6] = skillY[4];
		
		skillX[7] = skillX[6] - skillFrameW - skillOffX ;
		skillY[7] = skillY[4];
		
		// The fire frame is centred in the space right of key 3 and below its top. With a 60x60
		// fireFrame and the numbers above, x = 165 + (15 >> 1) = 172 and y = 240 + (20 >> 1) =
		// 250.
		fireFrameX = skillX[3] + skillFrameW + (((s_screenW - skillX[3] - skillFrameW) - fireFrameW)>>1);
		fireFrameY= skillY[3] + ((s_screenH - skillY[3] - fireFrameH)>>1);
		
		// Slot 0 is the fire icon, centred inside the fire frame.
		skillX[0] = fireFrameX + ((fireFrameW - fireW)>>1);
		skillY[0] = fireFrameY + ((fireFrameH - fireH)>>1);
		
		// Each arm's hit box is directionTouchW by directionTouchH, pinned to its own edge of the
		// pad and centred along it: with directionW 120 and a touch width of 55, the up box starts
		// (120 - 55) >> 1 = 32 pixels in.
		s_touchUpKey = new int[] { directionX + ((directionW-directionTouchW)>>1), directionY,
				directionTouchW, directionTouchH };
		s_touchDownKey = new int[] {
				directionX + ((directionW-directionTouchW)>>1),
				directionY + directionH - directionTouchH,
				directionTouchW, directionTouchH };
		s_touchLeftKey = new int[] { directionX, directionY + ((directionH-directionTouchH)>>1),
				directionTouchW, directionTouchH };
		s_touchRightKey = new int[] { directionX + directionW - directionTouchW,
				directionY + ((directionH-directionTouchH)>>1),
				directionTouchW, directionTouchH };
		s_touchLeftSoftKey = new int[] { leftSoftX, leftSoftY,
				leftSoftW, leftSoftH };
		s_touchRightSoftKey = new int[] { rightSoftX, rightSoftY,
				rightSoftW, rightSoftH };
		
		// The fire hit box covers the whole fire frame, not just the icon.
		s_touchFireKey = new int[] {
				fireFrameX, 
				fireFrameY, 
				fireFrameW, 
				fireFrameH };
		s_touchSkillKey_1 = new int[] {
				skillX[1], 
				skillY[1], 
				skillFrameW, 
				skillFrameH };
		s_touchSkillKey_2 = new int[] {
				skillX[2], 
				skillY[2], 
				skillFrameW, 
				skillFrameH };
		s_touchSkillKey_3 = new int[] {
				skillX[3], 
				skillY[3], 
				skillFrameW, 
				skillFrameH };
		s_touchSkillKey_4 = new int[] {
				skillX[4], 
				skillY[4], 
				skillFrameW, 
				skillFrameH };
		s_touchSkillKey_5 = new int[] {
				skillX[5], 
				skillY[5], 
				skillFrameW, 
				skillFrameH };
		s_touchSkillKey_6= new int[] {
				skillX[6], 
				skillY[6], 
				skillFrameW, 
				skillFrameH };
		s_touchSkillKey_7 = new int[] {
				skillX[7], 
				skillY[7], 
				skillFrameW, 
				skillFrameH };
		// After the next lines, both soft keys are left at state 0 (shown, normal), while the call
		// below hides the direction pad, the fire key and all skill keys.
		s_directionState = DIRECTION_KEY_NORMAL;
		for(int i =0; i <SKILLNUM; i++){
			s_skillState[i] = KEY_SKILL_FRAME_NORMAL;
		}
		s_softLeftState = SOFT_KEY_LEFT_NORMAL;
		s_softRightState = 0;
		setVirtualKeysState(false, // direction
				false, // fire
				false, // skill 1
				false, // skill 2
				false, // skill 3 
				false, // skill 4
				false, // skill 5
				false, // skill 6
				false // skill 7
				);
	}
	
	/**
	 * State for each control: -1 when hidden, otherwise an image index; s_skillState[0] is the
	 * fire key and 1 to 7 are the skill keys.
	 */
	public  static int s_directionState = -1;
	public  static int s_softLeftState = -1;
	public  static int s_softRightState = -1;
	public  static int[] s_skillState = new int[SKILLNUM];
	
	
	/**
	 * Receives the forwarded pointer and key events; set by InitVirtualKeys.
	 */
	public static Canvas TargetCanvas = null;
	

	/**
	 * Compares the area of the triangle in trflt (x0, y0, x1, y1, x2, y2) with the sum of the
	 * three triangles the point forms with its edges, accepting a gap under 1; a null array, or
	 * one whose length is not 6, gives false.
	 */
	public static boolean Math_PointInTriangle(int x1, int y1, int[] trflt) {
		if ((trflt != null) && (trflt.length == 6)) {
			double d1 = triangleArea(trflt[0], trflt[1], trflt[2], trflt[3],
					trflt[4], trflt[5]);
			double d2 = triangleArea(trflt[0], trflt[1], trflt[2], trflt[3],
					x1, y1);
			double d3 = triangleArea(trflt[0], trflt[1], x1, y1, trflt[4],
					trflt[5]);
			double d4 = triangleArea(trflt[2], trflt[3], trflt[4], trflt[5],
					x1, y1);
			if (Math.abs(d1 - (d2 + d3 + d4)) < 1) {
				return true;
			}

		}
		return false;
	}

	/**
	 * Zeroes only the rows in use, then empties the list so the next InitKeysTouchSequence writes
	 * row 0.
	 */
	public static void ReleaseKeysTouchSequence(){
		for(int i = 0; i < s_culSkillTouch; i++){
			s_skillTouchSequence[i][0] = 0;
			s_skillTouchSequence[i][1] = 0;
			s_skillTouchSequence[i][2] = 0;
			s_skillTouchSequence[i][3] = 0;
			s_skillTouchSequence[i][4] = 0;
		}
		s_culSkillTouch = 0;
	}
	
	/**
	 * Clones each used row, so later edits to the live table leave the backup intact; it also
	 * records current_virtual_key_show_state.
	 */
	public static void backupKeysTouchSequence(){
		for(int i = 0; i < s_culSkillTouch; i++){
			s_backupSkillTouchSequence[i] = s_skillTouchSequence[i].clone();
		}
		s_backupSkillTouch = s_culSkillTouch;
		s_backupTouchType = current_virtual_key_show_state;
	}
	
	public static  int checkKeysTouchSequence(int x1, int y1) {
		for(int i = 0; i < s_culSkillTouch; i++){
		}
		return -1;
	}
	public static boolean isOutRect(float x, float y) {
		return true;
	}

	/**
	 * Sends a release for each listed code; 48 to 57 are the MIDP codes for digit keys 0 to 9, 42
	 * is star and 35 is pound. TargetCanvas must already be set by InitVirtualKeys.
	 */
	public static void keyReleasedAll() {
		TargetCanvas.publicKeyReleased(48);
		TargetCanvas.publicKeyReleased(49);
		TargetCanvas.publicKeyReleased(50);
		TargetCanvas.publicKeyReleased(51);
		TargetCanvas.publicKeyReleased(52);
		TargetCanvas.publicKeyReleased(53);
		TargetCanvas.publicKeyReleased(54);
		TargetCanvas.publicKeyReleased(55);
		TargetCanvas.publicKeyReleased(56);
		TargetCanvas.publicKeyReleased(57);
		TargetCanvas.publicKeyReleased(42);
		TargetCanvas.publicKeyReleased(35);
		TargetCanvas.publicKeyReleased(4);
		TargetCanvas.publicKeyReleased(19);
		TargetCanvas.publicKeyReleased(20);
		TargetCanvas.publicKeyReleased(21);
		TargetCanvas.publicKeyReleased(22);
		TargetCanvas.publicKeyReleased(23);

		TargetCanvas.publicKeyReleased(9);
		TargetCanvas.publicKeyReleased(10);
		TargetCanvas.publicKeyReleased(11);
		TargetCanvas.publicKeyReleased(12);
	}

	public static void loadVirtualKeys() {
		try {
			// A failed load ends the try at once, leaving that image and every later one null in
			// its array.
			sDirectionKeyBitmap = new Image[sDirectionKeyName.length];
			sSoftKeyBitmap = new Image[sSoftKeyName.length];
			sSkillKeyBitmap = new Image[sSkillKeyName.length];

			for (int i = 0; i < sDirectionKeyName.length; i++) {
				// The leading slash resolves each name from the root of the application's
				// resources.
				sDirectionKeyBitmap[i] = Image.createImage("/"
						+ sDirectionKeyName[i]);
			}
			for (int i = 0; i < sSoftKeyName.length; i++) {
				sSoftKeyBitmap[i] = Image.createImage("/" + sSoftKeyName[i]);
			}
			for(int i = 0 ; i < sSkillKeyName.length; i++){
				sSkillKeyBitmap[i] = Image.createImage("/" + sSkillKeyName[i]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void paint(Graphics g) {
		// Soft keys are not drawn here; callers draw them with paintVirtualSoftKeys.
		paintVirtualKeys(g);
		if (DEBUG_TOUCHSCREEN) {
			for (int i = 0; i < s_culSkillTouch; i++) {
				g.drawRect(s_skillTouchSequence[i][0],
						s_skillTouchSequence[i][1],
						s_skillTouchSequence[i][2],
						s_skillTouchSequence[i][3]);
			}
		}
	}
	public static void paintVirtualKeys(Graphics g) {
		if (DEBUG_TOUCHSCREEN) {
			g.setColor(0xff0000);
			g.drawRect(s_touchUpKey[0], s_touchUpKey[1], s_touchUpKey[2], s_touchUpKey[3]);
			g.drawRect(s_touchDownKey[0], s_touchDownKey[1], s_touchDownKey[2], s_touchDownKey[3]);
			g.drawRect(s_touchLeftKey[0], s_touchLeftKey[1], s_touchLeftKey[2], s_touchLeftKey[3]);
			g.drawRect(s_touchRightKey[0], s_touchRightKey[1], s_touchRightKey[2],s_touchRightKey[3]);
			g.drawRect(leftSoftX, leftSoftY, leftSoftW, leftSoftH);
			
			g.drawRect(rightSoftX, rightSoftY, rightSoftW, rightSoftH);
			g.drawRect(fireFrameX, fireFrameY, fireFrameW, fireFrameH);
			
			for(int i =1; i < SKILLNUM; i++){
				g.drawRect(skillX[i], skillY[i], skillFrameW, skillFrameH);
			}
			
		}
		// The direction state doubles as the image index, from 0 (normal) through 4 (right).
		if (s_directionState != -1) {
			g.drawImage(sDirectionKeyBitmap[s_directionState], 
					directionX, 
					directionY,
					0);
		}
		// The fire icon is drawn first, so the frame drawn next lands on top of it.
		if(s_skillState[0] != -1){
			g.drawImage(sSkillKeyBitmap[KEY_SKILL_FIRE], 
					skillX[0], 
					skillY[0],
					0);
		}
		// Only states 0 and 1 pick a frame image; any other shown state draws the icon alone.
		if(s_skillState[0] == KEY_SKILL_FRAME_NORMAL){
			g.drawImage(sSkillKeyBitmap[KEY_SKILL_FIRE_FRAME_NORMAL], 
					fireFrameX, 
					fireFrameY,
					0);
		}else if(s_skillState[0] == KEY_SKILL_FRAME_DOWN){
			g.drawImage(sSkillKeyBitmap[KEY_SKILL_FIRE_FRAME_DOWN], 
					fireFrameX, 
					fireFrameY,
					0);
		}
		for(int i = 1; i < SKILLNUM; i++){
			
			// An empty slot hides skill key i entirely, whatever s_skillState[i] holds.
			if(sSkillSequence[i - 1] != -1){
				if(s_skillState[i] != -1){
					// The icon is centred in its frame: a 40-wide frame and a 30-wide icon give an
					// offset of 5.
					g.drawImage(sSkillKeyBitmap[sSkillSequence[i-1]], 
							skillX[i] + ((skillFrameW - skillW)>>1), 
							skillY[i] + ((skillFrameH - skillH)>>1),
							0);
				}
				
				if(s_skillState[i] == KEY_SKILL_FRAME_NORMAL){
					g.drawImage(sSkillKeyBitmap[KEY_SKILL_FRAME_NORMAL], 
							skillX[i], 
							skillY[i],
							0);
				}else if(s_skillState[i] == KEY_SKILL_FRAME_DOWN){
					g.drawImage(sSkillKeyBitmap[KEY_SKILL_FRAME_DOWN], 
							skillX[i], 
							skillY[i],
							0);
				}
			}
			
		}
	}

	// Draws only the soft keys.
	public static void paintVirtualSoftKeys(Graphics g) {
		if (s_softLeftState != -1) {
			g.drawImage(sSoftKeyBitmap[s_softLeftState], 
					leftSoftX, 
					leftSoftY, 
					0);
		}
		if (s_softRightState != -1) {
			// The right soft key's images sit at indices 2 and 3, so state 0 draws sright.png and
			// state 1 draws sright_down.png.
			g.drawImage(sSoftKeyBitmap[s_softRightState + 2], 
					rightSoftX, 
					rightSoftY,
					0);
		}
	}

	/**
	 * Drops all input while TargetCanvas is null. Coordinates are truncated to int, so 12.9
	 * becomes 12, and action codes not listed reach default and are ignored.
	 */
	public static void publicOnTouch(int action, float x, float y) {
		if (TargetCanvas != null) {
			checkKeysTouchSequence((int) x,(int) y);
			switch (action) {
			case 0: // down
				TargetCanvas.publicPointerPressed((int) x, (int) y);
				break;
			case 1: // up
				TargetCanvas.publicPointerReleased((int) x, (int) y);
				Canvas.ResetAllPoint();
				break;
			case 2: // move
				TargetCanvas.publicPointerDragged((int) x, (int) y);
				break;
			// The multi-point flag is set on any secondary down and cleared on either pointer's
			// up, which also resets that pointer's slot (0 or 1).
			case 5: // pointer down
				TargetCanvas.publicPointerPressed((int) x,(int) y);
				Canvas.s_isMultiPointTouch = true;
				return;
			case 6: // pointer up
				TargetCanvas.publicPointerReleased((int) x, (int) y);
				Canvas.s_isMultiPointTouch = false;
				Canvas.ResetPoint(0);
				return;
			case 261: // second pointer down
				TargetCanvas.publicPointerPressed((int) x,(int) y);
				Canvas.s_isMultiPointTouch = true;
				return;
			case 262: // second pointer up
				TargetCanvas.publicPointerReleased((int) x, (int) y);
				Canvas.s_isMultiPointTouch = false;
				Canvas.ResetPoint(1);
				return;
            default:
                break;
			}
		}
	}
	
	/**
	 * Restores the rows and the count saved by backupKeysTouchSequence; rows past the saved count
	 * keep their values but fall outside the count.
	 */
	public static void returnKeysTouchSequence(){
		for(int i = 0; i < s_backupSkillTouch; i++){
			s_skillTouchSequence[i] = s_backupSkillTouchSequence[i].clone();
		}
		s_culSkillTouch = s_backupSkillTouch;
	}
	
	// Shows (true) or hides (false) the direction pad, the fire key and the seven skill keys.
	public static void setVirtualKeysState(boolean showDirection,
			boolean showFire,
			boolean showSkill1,
			boolean showSkill2,
			boolean showSkill3,
			boolean showSkill4,
			boolean showSkill5,
			boolean showSkill6,
			boolean showSkill7
			) {
		// Each flag maps to 0 when shown and -1 when hidden, so showing a key that was pressed
		// (state 1) drops it back to normal.
		s_directionState = -1;
		if(showDirection){
			s_directionState = 0;
		}
		s_skillState[0] = -1;
		if(showFire){
			s_skillState[0] = 0;
		}
		s_skillState[1] = -1;
		if(showSkill1){
			s_skillState[1] = 0;
		}
		s_skillState[2] = -1;
		if(showSkill2){
			s_skillState[2] = 0;
		}
		s_skillState[3] = -1;
		if(showSkill3){
			s_skillState[3] = 0;
		}
		s_skillState[4] = -1;
		if(showSkill4){
			s_skillState[4] = 0;
		}
		s_skillState[5] = -1;
		if(showSkill5){
			s_skillState[5] = 0;
		}
		s_skillState[6] = -1;
		if(showSkill6){
			s_skillState[6] = 0;
		}
		s_skillState[7] = -1;
		if(showSkill7){
			s_skillState[7] = 0;
		}
	}

	private static double triangleArea(int x1, int y1, int x2, int y2, int x3, int y3)
	{
		double d = 0.0D;
		return d;
	}

	public static void update(int currentaccelvalue, int maxaccelvalue, int accelsensitivity) {

	}

	/**
	 * Overwrites the three public sensor fields with the latest reading; no earlier reading is
	 * kept.
	 */
	public static void updateVirtualKeyShowMontionSensing(float sensorX, float sensorY, float sensorZ) {
		m_sensorAX = sensorX;
		m_sensorAY = sensorY;
		m_sensorAZ = sensorZ;
	}
	
	public static float m_sensorAX = 0.0F;
	public static float m_sensorAY = 0.0F;
	public static float m_sensorAZ = 0.0F;
}
