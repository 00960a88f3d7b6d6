/*
 * Static helpers for the game: MIDP drawing wrappers that check their arguments before calling
 * Graphics, resource loading, a seeded random generator, and quick sorts over int arrays. The
 * drawing and random helpers report bad input through the DBG_PrintStackTrace hooks and then go on
 * with the real call. The index sorts keep their input, key layout and output buffer in static
 * fields, so one sort must finish before the next starts, and a returned array is reused by the
 * next call of the same length. Math_RandSetSeed must run before either Math_Rand overload.
 */
package com.dorverel.app;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class zgUtil {

// ------------------------------------------------------------------
// 全局变量

/** space.xml 里支持的最大区域个数 */
public final static int ZINI_MAX_FIELD_COUNT = 70;

/** pool size for param for param0 & param1 & param2 */
public final static int PARAM_POOL_SIZE = 200;

/** stream buffer size */
public final static int STREAM_BUFFER_SIZE = 64;

/** 绘制包围盒的地板宽/高 */
static final public int BOX_FLOOR_SIZE = 16;

static final public boolean ENABLE_STAGE_DOOR = true;
static final public boolean ENABLE_STAGE_LIST_DOOR = true;
static final public boolean ENABLE_TRIGGER_AREA = true;
static final public boolean ENABLE_WAY_POINT = true;

/** use param pool ? */
public static boolean USE_PARAM_POOL = true;

/** shared random generator, created by Math_RandSetSeed */
static Random s_math_random;

/** state shared by the index quick sort */
private static int[] Math_quickSortIndices_data;
private static int Math_quickSortIndices_itemNb;
private static int Math_quickSortIndices_nbItemPerValue;
/**
 * Output buffer of the index sorts; it is kept between calls and only reallocated when the needed
 * length changes, so callers must copy it if they need it after another sort.
 */
private static int[] Math_quickSortIndices_result;

// ------------------------------------------------------------------
// 常量

/** bitmap flipping definitions **/
static final int TRANS_NONE = 0;
/**
 * These values equal the javax.microedition.lcdui.game.Sprite transform constants. Every transform
 * that turns the image a quarter turn (ROT90, ROT270, MIRROR_ROT90, MIRROR_ROT270) has bit 4 set,
 * and DrawRGB relies on this to swap width and height.
 */
static final int TRANS_ROT90 = 5;
static final int TRANS_ROT180 = 3;
static final int TRANS_ROT270 = 6;
static final int TRANS_MIRROR = 2;
static final int TRANS_MIRROR_ROT90 = 7;
static final int TRANS_MIRROR_ROT180 = 1;
static final int TRANS_MIRROR_ROT270 = 4;


/** anchors **/
static final int HCENTER = 1;
/**
 * These values equal the Graphics anchor constants, so they can be ORed together and passed
 * straight to drawImage, e.g. HCENTER | VCENTER = 3.
 */
static final int VCENTER = 2;
static final int LEFT = 4;
static final int RIGHT = 8;
public static final int TOP = 16;
static final int BOTTOM = 32;

/** PATH STYLES **/
static final int SOLID = 0;
static final int DOTTED = 1;

// ------------------------------------------------------------------

public static final String CombinStringInt(String s, int n)
{
	// Appends the decimal form of n, e.g. ("lv", 12) gives "lv12".
	return new StringBuffer(s).append(n).toString();
}

static final Image CreateRGBImage
(
	int[] argb, 
	int width, 
	int height, 
	boolean processAlpha
)
{
	return Image.createRGBImage( argb, width, height, processAlpha );
}

/**
 * These debug hooks have empty bodies, so every parameter check in this class only reports and
 * never stops a call; execution always goes on to the real operation.
 */
public static void DBG_PrintStackTrace(String msg) {}
public static void DBG_PrintStackTrace(boolean bAffectBehavior,String msg) {}
public static void Dbg(String s) {} // If you want, you can redirect it to other logging system.
public static void Err(String s) {} // If you want, you can redirect it to other logging system.

/** Draw an image, tracing invalid parameters; drawing errors are ignored. */
static final void DrawImage
(
	Graphics graphics,
	Image data,
	int x,
	int y,
	int anchor
)
{
    if( data == null ) DBG_PrintStackTrace( false, "DrawImage.data is null" );
    // A valid anchor needs one vertical bit (VCENTER, TOP or BOTTOM) and one horizontal bit
    // (HCENTER, LEFT or RIGHT), e.g. TOP | LEFT = 20.
    if( ( anchor & ( VCENTER | TOP | BOTTOM ) ) == 0 ) DBG_PrintStackTrace( false, "DrawImage.anchor miss vertical positioning" );
    if( ( anchor & ( HCENTER | LEFT | RIGHT ) ) == 0 ) DBG_PrintStackTrace( false, "DrawImage.anchor miss horizontal positioning" );

    // Any exception from drawImage, such as an illegal anchor or a null image, is swallowed, so a
    // bad draw is skipped and the frame goes on.
    try
    {
    	graphics.drawImage( data,  x,  y, anchor );
    }
    catch( Exception e )
    {
    }
}

/**
 * Draw RGB image with alpha
 * @param 	g screen graphics
 * @param 	rgbData rgb data
 * @param 	offset     zero is typical; An offset of one would start with the first pixel on the second line
 * @param 	scanlength this value should equal to image.width
 * @param 	x x position on screen graphics
 * @param 	y y position on screen graphics
 * @param 	width width to be drawn
 * @param 	height height to be drawn
 * @param 	processAlpha process alpha in rgb parameter 
 */
static final void DrawRGB
(
	Graphics g,
	int[] rgbData,
	int offset,
	int scanlength,
	int x,
	int y,
	int width,
	int height,
	boolean processAlpha
)
{
	// Plain draw: flags 0 means no transform, so the pixels go to Graphics.drawRGB unchanged.
	zgUtil.DrawRGB
	( 
		g, 
		rgbData, 
		offset, 
		scanlength, 
		x, 
		y, 
		width, 
		height, 
		processAlpha,
		true,
		0
	);
}

public static final void DrawRGB
(
	Graphics g,
	int[] rgbData,
	int offset,
	int scanlength,
	int x,
	int y,
	int width,
	int height,
	boolean processAlpha,
	boolean patch,
	int flags
)
{
	if( rgbData == null )                    DBG_PrintStackTrace( false, "DrawRGB. invalid parameter: rgbData is null" );
	if( offset < 0 )                        DBG_PrintStackTrace( false, "DrawRGB. invalid parameter: offset < 0" );
	if( width < 0 )                            DBG_PrintStackTrace( false, "DrawRGB. invalid parameter: width < 0" );
	if( height < 0 )                        DBG_PrintStackTrace( false, "DrawRGB. invalid parameter: height < 0" );
	if( scanlength <= 0 )                    DBG_PrintStackTrace( false, "DrawRGB. invalid parameter: scanlength <= 0" );
	
	// Index of the last pixel read plus one must fit in the array, e.g. offset 0, width 10, height
	// 3, scanlength 10 needs 0 + 10 + 2 * 10 = 30 entries.
	if( offset + width + ( height - 1 ) * scanlength > rgbData.length )
		DBG_PrintStackTrace( false, "DrawRGB. invalid parameter(s) out of array bounds" );

	// A transform needs tightly packed rows, because the transformed array is read with the new
	// width as its scan length.
	if( ( flags != 0 ) && ( scanlength != width ) )
		DBG_PrintStackTrace( false, "DrawRGB. invalid parameter mix: flags are not 0 and scanlength is not the width!" );

		// A non-zero flags value is a Sprite-style transform; the pixels are replaced with the
		// array zSprite.TransformRGB returns before drawing.
		if( flags != TRANS_NONE )
		{
			//logic translate
			if( ( flags & TRANS_MIRROR_ROT270 ) != 0 )
			{
				// A quarter turn swaps the output size, e.g. a 10x4 image with TRANS_ROT90 (5, bit
				// 4 set) is drawn 4 wide and 10 high, with scanlength 4.
				int swap = width;
				width = height;
				height = swap;
				
				//update
				scanlength = width;
			}
			
			rgbData = zSprite.TransformRGB( rgbData, width, height, flags );
		}

		g.drawRGB
		(
			rgbData, 
			offset,
			scanlength,
			x,
			y,
			width,
			height,
			processAlpha
		);
}

/**
 * Returns the bytes that cGame.optimizeISRead produces from the named resource's stream.
 */
public static byte[] GetBin( String resource )
{
	return cGame.optimizeISRead( Utils.getResourceAsStream( resource ) );
}

public static final void GetRGB
(
	Image src,
	int[] rgbData,
	int offset,
	int scanlength,
	int x,
	int y,
	int width,
	int height
)
{
	src.getRGB( rgbData, offset, scanlength, x, y, width, height );
}

public static final void drawPartialRGB
(
	Graphics graphics,
	int dx,
	int dy,
	int[] rgbTarget,
	int offset,
	int scanlength,
	int rgbX,
	int rgbY,
	int rgbWidth,
	int rgbHeight,
	int rgbType,
	boolean processAlpha
)
{
}

public static final void drawPartialRGB
(
	Graphics graphics,
	int[] rgbTarget,
	int offset,
	int scanlength,
	int rgbX,
	int rgbY,
	int rgbWidth,
	int rgbHeight,
	int rgbType,
	boolean processAlpha
)
{
}

public static boolean IsClipValid( Graphics graphics )
{
	// Only checks that a Graphics object exists; the clip rectangle itself is not examined.
	return graphics != null;
}

public static void DrawRGB(Image dsp, int[] rgb, int i, int x, int y, int w, int h, int scanLenth)
{
}

/**
 * Sleeps the calling thread for threshold milliseconds on every call; an interrupt prints its
 * trace and returns early.
 */
public static final void FreeCPU(boolean bForceCall, int threshold)
{
    try
    {
      Thread.sleep(threshold);
    } catch (InterruptedException localInterruptedException) {
      localInterruptedException.printStackTrace();
    }
}

public static String removeQuotes(String text)
{
  // Trims, then always drops the first and last characters whatever they are, e.g. "  \"abc\" "
  // gives "abc". The trimmed text needs at least two characters, or substring throws.
  String result = text.trim();
  result = result.substring(1, result.length() - 1);
  return result;
}

/**
 * Sorts ascending in place. The array needs at least one element, because the partition reads its
 * first entry as the pivot.
 */
static final void Math_QuickSort(int[] array)
{
  Math_Q_Sort(array, 0, array.length - 1);
}

private static void Math_Q_Sort(int[] numbers, int left, int right)
{
  int l_hold = left;
  int r_hold = right;
  // The first element is taken out as the pivot, which leaves a hole at left. The loops below move
  // a smaller value from the right into the hole, then a larger value from the left into the new
  // hole at right, until both ends meet.
  int pivot = numbers[left];
  while (left < right)
  {
    while ((numbers[right] >= pivot) && (left < right))
      right--;
    if (left != right)
    {
      numbers[left] = numbers[right];
      left++;
    }
    while ((numbers[left] <= pivot) && (left < right))
      left++;
    if (left != right)
    {
      numbers[right] = numbers[left];
      right--;
    }
  }
  // The meeting point is the pivot's final place: everything before it is at most the pivot and
  // everything after it is at least the pivot, so each side is sorted on its own.
  numbers[left] = pivot;
  pivot = left;
  left = l_hold;
  right = r_hold;
  if (left < pivot)
    Math_Q_Sort(numbers, left, pivot - 1);
  if (right > pivot)
    Math_Q_Sort(numbers, pivot + 1, right);
}

/**
 * One key per value at position 0, so the result lists positions of a in ascending order of value,
 * e.g. {30, 10, 20} gives {1, 2, 0}.
 */
static final int[] Math_QuickSortIndices(int[] a)
{
  return Math_QuickSortIndices(a, 1, 0);
}

/**
 * Sorts record numbers by a key inside fixed-size records: record i has its key at a[i *
 * nbItemPerValue + itemNb]. E.g. a = {5,1, 9,2, 3,7} with 2 items per value and itemNb 0 gives
 * keys 5, 9, 3 and result {2, 0, 1}. Entries past the last whole record are ignored, and at least
 * one record is needed.
 */
static int[] Math_QuickSortIndices(int[] a, int nbItemPerValue, int itemNb)
{
  Math_quickSortIndices_nbItemPerValue = nbItemPerValue;
  Math_quickSortIndices_itemNb = itemNb;
  Math_quickSortIndices_data = a;
  int length = Math_quickSortIndices_data.length / nbItemPerValue;
  if (Math_quickSortIndices_result != null)
    if (Math_quickSortIndices_result.length != length)
      Math_quickSortIndices_result = null;
  if (Math_quickSortIndices_result == null)
    Math_quickSortIndices_result = new int[length];
  // The result starts as the identity 0..length-1; only these indices move during the sort, so the
  // data array is never changed.
  for (int i = 0; i < length; i++)
    Math_quickSortIndices_result[i] = i;
  Math_QuickSortIndices(0, length - 1);
  return Math_quickSortIndices_result;
}

private static void Math_QuickSortIndices(int left, int right)
{
  int l_hold = left;
  int r_hold = right;
  int pivot = Math_quickSortIndices_result[left];
  // Same hole partition as Math_Q_Sort, but it moves indices while comparing the keys they point
  // to in the shared data array.
  int value = Math_quickSortIndices_data[pivot * Math_quickSortIndices_nbItemPerValue + Math_quickSortIndices_itemNb];
  while (left < right)
  {
    while ((Math_quickSortIndices_data[Math_quickSortIndices_result[right] * Math_quickSortIndices_nbItemPerValue + Math_quickSortIndices_itemNb] >= value) && (left < right))
      right--;
    if (left != right)
    {
      Math_quickSortIndices_result[left] = Math_quickSortIndices_result[right];
      left++;
    }
    while ((Math_quickSortIndices_data[Math_quickSortIndices_result[left] * Math_quickSortIndices_nbItemPerValue + Math_quickSortIndices_itemNb] <= value) && (left < right))
      left++;
    if (left != right)
    {
      Math_quickSortIndices_result[right] = Math_quickSortIndices_result[left];
      right--;
    }
  }
  Math_quickSortIndices_result[left] = pivot;
  pivot = left;
  left = l_hold;
  right = r_hold;
  if (left < pivot)
    Math_QuickSortIndices(left, pivot - 1);
  if (right > pivot)
    Math_QuickSortIndices(pivot + 1, right);
}

/**
 * Sorts the record numbers startIndex up to endIndex - 1 (endIndex excluded), with keys at
 * intArray[i * numberInt + offset]. E.g. startIndex 2 and endIndex 5 give counter 3 and start from
 * {2, 3, 4}; endIndex must be greater than startIndex.
 */
public static int[] Math_QuickSortIndices(int[] intArray, int numberInt, int offset, int startIndex, int endIndex) {
  Math_quickSortIndices_nbItemPerValue = numberInt;
  Math_quickSortIndices_itemNb = offset;
  Math_quickSortIndices_data = intArray;

  int counter = endIndex - startIndex;
  if (Math_quickSortIndices_result != null) {
    if (Math_quickSortIndices_result.length != counter) {
      Math_quickSortIndices_result = null;
    }
  }
  if (Math_quickSortIndices_result == null) {
    Math_quickSortIndices_result = new int[counter];
  }
  for (int i = counter - 1; i >= 0; i--) {
    Math_quickSortIndices_result[i] = (startIndex + i);
  }

  Math_QuickSortIndices(0, counter - 1);
  return Math_quickSortIndices_result;
}

public static final int Math_Rand() {
  if (s_math_random == null) {
    DBG_PrintStackTrace( false, "Math_Rand.GLLib mut be initialised prior to using this function" );
  }

  // Without an earlier Math_RandSetSeed, the field is null and this call throws
  // NullPointerException, since the check above only reports.
  return s_math_random.nextInt();
}

public static int Math_Rand(int minNumber, int maxNumber) {
  if (s_math_random == null) {
    DBG_PrintStackTrace( false,"Math_Rand.GLLib mut be initialised prior to using this function" );
  }

  if (minNumber > maxNumber) {
    DBG_PrintStackTrace( false,"Math_Rand.a must be <= b" );
  }

  // Equal bounds return that bound without drawing a number.
  if (maxNumber == minNumber) {
    return maxNumber;
  }

  int v = s_math_random.nextInt();
  if (v < 0) {
    v *= -1;
  }

  // The result lies in [minNumber, maxNumber), so maxNumber itself is never returned. E.g. (3, 7)
  // with nextInt() = -10 gives 10 % 4 = 2, then 2 + 3 = 5.
  v %= (maxNumber - minNumber);
  v += minNumber;

  return v;
}

/**
 * Creates the generator once and only reseeds it afterwards, so the same seed always replays the
 * same sequence for both Math_Rand overloads.
 */
static final void Math_RandSetSeed(long seed) {
  if (s_math_random == null)
    s_math_random = new Random( seed );
  else
    s_math_random.setSeed(seed);
}
}
