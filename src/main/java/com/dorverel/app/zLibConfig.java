/*
 * Holds the program's build-time settings as public static final constants: on/off switches,
 * sizes, limits, key codes and numeric codes, grouped by banner comments into screen, device,
 * sprite, effects, sound, text, path-finding, DoJa network and xplayer sections. The class has no
 * methods and no instance state, so readers use each value directly through the class name. Every
 * member is a primitive or String constant set by a constant expression, so the language copies
 * its value into each class that reads it, and a changed setting only takes effect once those
 * reading classes are rebuilt as well. In this package, zSound reads none of these members and
 * relies on its own literals and flags.
 */
package com.dorverel.app;

/**
 * Reading a constant of this class does not run any class initialization, because each member is a
 * compile-time constant with no static block or method behind it.
 */
public class zLibConfig {
	/*
	 * USE General debugging information
	 */
	public static final boolean ENABLE_DBG_INFO = false;

	/*
	 * USE Error messages
	 */
	public static final boolean ENABLE_ERR_INFO = false;

	/**
	 * Together with ENABLE_DBG_INFO and ENABLE_ERR_INFO above, both switches here are false, so
	 * every debugging switch in this first group is off.
	 */
	public static final boolean exitOnFailedAssert = false;
	public static final boolean DBG_ANIM_PLAYER = false;

	/*******************************************
	 * SCREEN attributes *
	 *******************************************/

	// Screen resolution
	public static final int screenWidth = 640, screenHeight = 360;
	// Screen fps limit
	public static final int FPSLimiter = 16;

	/**
	 * FakeInterruptThreshold keeps its value of 3000 whether or not useFakeInterruptHandling is
	 * on; the number is defined independently of the switch.
	 */
	public static final boolean useFakeInterruptHandling = false;
	public static final boolean useDrawPartialRGB = false;
	public static final int FakeInterruptThreshold = 3000;

	/**
	 * Both scheduling switches here are on, while allowCustomSleepTime below is off and
	 * sleepDurationWhenSuspended holds 1.
	 */
	public static final boolean useSleepInsteadOfYield = true;
	public static final boolean useCallSerially = true;

	// Allow dynamic SleepTime setting
	public static final boolean allowCustomSleepTime = false;
	public static final int sleepDurationWhenSuspended = 1;
	public static final boolean useRepaintAtResume = true;
	public static final boolean softkeyOKOnLeft = true;

	/**
	 * Tileset settings share the tileset_ prefix; the layer count of 5 is the only number among
	 * them, and of the six switches that follow, three are on (clip, tile shift, pixel effects)
	 * and three are off.
	 */
	public static final int tileset_maxLayerCount = 5;
	public static final boolean tileset_useBugFixImageOddSize = false;
	public static final boolean tileset_useClip = true;
	public static final boolean tileset_useIndexAsShort = false;
	public static final boolean tileset_useTileShift = true;
	public static final boolean tileset_usePixelEffects = true;
	public static final boolean tileset_useLayerLastUpdatedArea = false;

	/*******************************************
	 * DEVICE fixes *
	 *******************************************/

	public static final boolean IS_TOUCH_PHONE = false;
	/**
	 * Both touch settings are false, IS_TOUCH_PHONE above and the virtual-keys switch here.
	 */
	public static final boolean TOUCHSCREEN_VIRTUALKEYS_ENABLED = false;
	public static final boolean sound_useRealizedPlayers = false;
	public static final boolean sound_usePrefetchedPlayers = false;
	/**
	 * Despite the use prefix, this member is an int rather than a switch and holds -1.
	 */
	public static final int useGetDisplayColorMagentaFix = -1;
	public static final boolean useDrawRGBClipNotOnScreenBugFix = false;
	public static final boolean useSoftwareDoubleBuffer = false;
	public static final boolean platformRequestOnExit = true;
	public static final boolean sound_useStopSoundsOnInterrupt = false;
	public static final boolean sprite_useGifHeader = false;
	/**
	 * The sound_ switches are split between this device section and the sound block further down,
	 * so a search by prefix finds them in both places.
	 */
	public static final boolean sound_useCachedPlayers = true;
	public static final boolean sound_forcePromptOnURLLoad = false;
	public static final boolean sound_allowURLCreation = false;
	public static final boolean pack_useSDCard = false;
	public static final boolean sound_usePlayerListener = false;
	public static final boolean rms_useSharing = false;
	public static final boolean rms_usePackRead = false;
	/**
	 * The value includes the leading dot, so appending it to a base name such as data gives
	 * data.png without adding a separator.
	 */
	public static final String JY_DATA_SPECIAL_END = ".png";
	public static final boolean sound_enableThread = true;
	public static final boolean sound_useJSR135 = false;
	public static final boolean sprite_drawRGBTransparencyBug = false;
	public static final boolean sprite_allowRAWSprites = false;
	public static final boolean sprite_allowPixelArrayGraphics = false;
	/**
	 * Despite the use prefix, an int rather than a switch; it holds 16, the same number as
	 * MAX_MODULE_MAPPINGS and MAX_SPRITE_PALETTES, but the three are separate constants and
	 * changing one leaves the others as they are.
	 */
	public static final int sprite_useGenPalette = 16;
	public static final boolean text_useInternalUTF8Converter = true;

	public static final boolean sprite_useHyperFM = true;
	public static final boolean sprite_useModuleWHShort = true;
	public static final boolean sprite_useModuleXYShort = true;
	public static final boolean sprite_useDynamicTransformBuffer = false;
	// OTHER ****
	public static final boolean useNokiaS60SetClipBugfix = false;
	/**
	 * All three software double-buffer switches, useSoftwareDoubleBuffer above and the large and
	 * scaling variants here, are false.
	 */
	public static final boolean useSoftwareDoubleBufferLarge = false;
	public static final boolean useSoftwareDoubleBufferScaling = false;
	// Disable global flag for forcing non fullscreen on MIDP2 phones
	public static final boolean MIDP2forceNonFullScreen = false;
	public static final int rms_maxRecordSize = -1;
	public static final boolean rms_disableScratchPad = false;

	public static final boolean useFrameDT = true;
	public static final boolean useDrawRGBTranslationFix = false;
	public static final boolean simulateNavigation = false;
	/**
	 * The hold duration of 2 is defined even though simulateNavigation above is false.
	 */
	public static final int simulatedHoldDuration = 2;
	public static final boolean useDrawLineClippingBug = false;
	public static final boolean useNativeKeyBehavior = false;
	public static final boolean useBugFixMultipleKeyPressed = false;
	public static final boolean useSystemGc = false;
	public static final boolean useDrawRGBOffsetFix = false;
	public static final boolean useSafeDrawRegion = true;
	public static final boolean useSafeFillRect = false;
	// Use a doublebuffered Image when drawing with paintAlphaRect
	public static final boolean alphaRectUseImage = true;
	public static final int alphaRectBufferSize = 64;
	public static final int lowMemoryLimit = 0;
	public static final boolean sprite_useDeactivateSystemGc = false;
	public static final boolean useServiceRepaints = true;
	// Disable the notifyDestroyed call
	public static final boolean disableNotifyDestroyed = false;
	public static final boolean pack_keepLoaded = false;
	public static final boolean pack_supportLZMADecompression = true;
	public static final boolean pack_useBlackBerryGZipDecompression = false;
	/**
	 * The four allowShort switches here are on, while the four matching forceShort switches in the
	 * animation section are off, so each pair holds opposite values.
	 */
	public static final boolean sprite_allowShortNumOfAFrames = true;
	public static final boolean sprite_allowShortIndexForAFrames = true;
	public static final boolean sprite_allowShortNumOfFModules = true;
	public static final boolean sprite_allowShortIndexForFModules = true;
	public static final boolean sprite_useModuleMapping = false;
	public static final boolean sprite_ModuleMapping_useModuleImages = true;
	public static final boolean sprite_useMultipleModuleTypes = true;
	public static final boolean sprite_useIndexExAframes = true;
	public static final boolean sprite_useIndexExFmodules = true;
	public static final boolean sprite_useAfOffShort = true;
	public static final boolean sprite_useFrameRects = true;
	public static final boolean sound_useSynchronization = false;

	public static final boolean sprite_useExternImage = true;
	public static final int DEFAULT_EX_IMG_NUM = 3;
	public static final boolean pack_dbgDataAccess = false;
	// Should be smaller than PNG_BUFFER_SIZE
	public static final int pack_skipbufferSize = 256;
	/**
	 * 16384 is 16 × 1024; pack_skipbufferSize above is 256, which is 64 times smaller and so meets
	 * the rule stated in its comment.
	 */
	public static final int PNG_BUFFER_SIZE = 16384;
	public static final boolean sprite_useCachedFrames = false;
	// 0 is disabled, other value is the pool size
	public static final int ZANIMPLAYER_POOL_ENABLE = 0;
	/**
	 * ZANIMPLAYER_POOL_ENABLE is 0, which the comment above marks as disabled; this size of 20 is
	 * a separate constant defined regardless of that setting.
	 */
	public static final int ZANIMPLAYER_POOL_SIZE = 20;
	public static final boolean sprite_useCachePool = false;
	public static final boolean sprite_useCacheRGBArrays = false;
	public static final boolean sprite_useManualCacheRGBArrays = true;
	public static final boolean sprite_useTransMappings = true;
	public static final boolean sprite_usePrecomputedCRC = false;
	public static final boolean sprite_usePrecomputedFrameRect = false;
	public static final boolean sprite_useOperationMark = false;
	public static final boolean sprite_useOperationRect = true;
	public static final boolean pfx_enabled = false; // Global effects Enable flag

	/**
	 * Of the six full-screen effect switches starting here, five are on and pfx_useScreenBuffer is
	 * off, while the global pfx_enabled flag above is false.
	 */
	public static final boolean pfx_useFullScreenEffectBlend = true;
	public static final boolean pfx_useFullScreenEffectMultiplicative = true;
	public static final boolean pfx_useFullScreenEffectAdditive = true;
	public static final boolean pfx_useFullScreenEffectSubtractive = true;
	public static final boolean pfx_useFullScreenEffectBlur = true;
	public static final boolean pfx_useScreenBuffer = false;
	public static final boolean pfx_useEffectGlow = true;
	public static final boolean sprite_useCreateImageOnDrawPFX = false;

	// SPRITE **************
	public static final boolean pfx_useSpriteEffectBlend = false;
	/**
	 * Of the seven sprite effect switches, only pfx_useSpriteEffectBlend above is off; grayscale,
	 * scale, reflection, multiplicative, additive and shine are all on.
	 */
	public static final boolean pfx_useSpriteEffectGrayscale = true;
	public static final boolean pfx_useSpriteEffectScale = true;
	public static final boolean pfx_useSpriteEffectReflection = true;
	public static final boolean pfx_useSpriteEffectMultiplicative = true;
	public static final boolean pfx_useSpriteEffectAdditive = true;
	public static final boolean pfx_useSpriteEffectShine = true;

	public static final boolean sprite_useCacheEffectReflection = false;

	public static final boolean pfx_glowUseOneBuffer = true;

	public static final int MAX_FLIP_COUNT = 3;
	public static final boolean useFlashLightInsteadOfVibration = false;

	public static final boolean useAbsoluteValueOfKeyCode = false;
	public static final boolean useFillTriangleSoft = false;
	public static final boolean useVolumeKeys = false;
	public static final boolean JY_CLOSE_VIBRATE_EFFECT = false;

	// Key codes
	public static final int keycodeUp = -1;
	/**
	 * The directional, fire and softkey codes run from -1 for up to -7 for the right softkey, one
	 * distinct negative value per constant, so no two of these seven collide.
	 */
	public static final int keycodeDown = -2;
	public static final int keycodeLeft = -3;
	public static final int keycodeRight = -4;
	public static final int keycodeFire = -5;
	public static final int keycodeLeftSoftkey = -6;
	public static final int keycodeRightSoftkey = -7;
	/**
	 * Both volume key codes are 0, so they share one value and cannot be told apart by comparing a
	 * key code with them; useVolumeKeys below is false.
	 */
	public static final int keycodeVolumeUp = 0;
	public static final int keycodeVolumeDown = 0;

	public static final boolean sprite_useNokiaUI = false;

	// Fixed point math
	public static final int FIXED_PRECISION = 8;
	/**
	 * FIXED_PRECISION, math_fixedPointBase and math_angleFixedPointBase all hold 8, but they are
	 * separate constants, so editing one does not change the other two.
	 */
	public static final int math_fixedPointBase = 8;
	public static final int math_angleFixedPointBase = 8;
	public static final boolean math_AtanUseCacheTable = true;

	/**
	 * Both translate offsets are 0.
	 */
	public static final int JY_TRANSLATE_X = 0;
	public static final int JY_TRANSLATE_Y = 0;
	public static final boolean JY_FRAME_OR_MODULE_CHECK_CLIP = true;
	public static final boolean JY_DISCARD_SHADOW_TILESET = false;
	public static final boolean JY_RAISE_LOADEXCEPTION_WHEN_REENTER = false;
	public static final boolean JY_SOUND_CACHE_DATA = false;
	public static final boolean JY_SOUND_CACHE_PLAYER = false;
	public static final boolean JY_USE_ALPHA_EFFECT = false;
	public static final boolean JY_USE_DEMO = false;
	public static final boolean JY_USE_SIMPLE_QUICK_SEARCH = true;
	public static final boolean JY_USE_TRIANGLE_MODULE_INFO = true;
	/**
	 * The two values are written as decimal literals and nothing else in this class is derived
	 * from them, so each can be changed on its own.
	 */
	public static final int JY_special_alpha_color = 1709312;
	public static final int JY_special_alpha_depth = 1711276032;
	/**
	 * Both limits here hold 16.
	 */
	public static final int MAX_MODULE_MAPPINGS = 16;
	public static final int MAX_SPRITE_PALETTES = 16;

	public static final boolean sprite_RGBArraysUseDrawRGB = true;

	public static final boolean sprite_useNonInterlaced = false;

	/**
	 * zSound's Play gates playback on its own s_enable field and cGame.s_soundOn, not on this
	 * constant.
	 */
	public static final boolean sound_enable = true;
	public static final boolean sound_useSetLevel = true;
	public static final boolean sound_useSetMediaTimeBeforePlay = true;
	public static final boolean sprite_allowModuleMarkerMasking = false;
	public static final boolean sound_useFreeChannelOnStop = false;
	public static final boolean sound_debugVerbose = false;
	public static final boolean sound_useFakeMediaDuration = false;
	public static final int sound_numberOfChannels = 2;
	public static final boolean sprite_useA870CreateRGBTransparencyFix = false;

	/**
	 * All six sprite debugging switches starting here are false.
	 */
	public static final boolean sprite_debugLoading = false;
	public static final boolean sprite_debugErrors = false;
	public static final boolean sprite_debugUsedMemory = false;
	public static final boolean sprite_debugModuleUsage = false;
	public static final boolean sprite_debugColision = false;
	public static final boolean sprite_debugTogglePaintModule = false;
	public static final boolean sprite_useBugFixImageOddSize = false;
	public static final boolean sprite_useDynamicPng = false;
	/**
	 * Four pixel formats are on (0565, 8888, 4444, 1555) and two are off (0888 and 0332).
	 */
	public static final boolean sprite_usePixelFormat0565 = true;
	public static final boolean sprite_usePixelFormat0888 = false;
	public static final boolean sprite_usePixelFormat8888 = true;
	public static final boolean sprite_usePixelFormat4444 = true;
	public static final boolean sprite_usePixelFormat1555 = true;
	public static final boolean sprite_usePixelFormat0332 = false;

	public static final boolean sprite_animStillDrawWhenOver = true;
	public static final int sprite_animFPS = 10;
	public static final boolean sprite_noFrameSkip = true;

	public static final boolean sprite_animDurationZeroAsInfinite = false;
	public static final boolean sprite_fpsRegion = false;
	public static final boolean sprite_useBSpriteFlags = true;
	public static final boolean sprite_useFrameCollRC = false;
	public static final boolean sprite_useNokia7650DrawPixelBug = false;

	public static final boolean sprite_useFMPalette = false;
	public static final boolean sprite_useDynamicPaletteBlendingCache = false;
	public static final boolean sprite_useBitmapFont = true;
	public static final boolean sprite_useBitmapFontFreeWrap = true;
	/**
	 * Despite the use prefix, an int rather than a switch; it holds 0.
	 */
	public static final int sprite_useBitmapFontCachePool = 0;
	public static final boolean sprite_fontUseOneFramePerLetter = false;
	public static final boolean sprite_fontBackslashChangePalette = true;
	public static final boolean sprite_fontDisableUnderlineBoldEffect = false;

	public static final boolean sprite_useDoubleArrayForModuleData = false;
	public static final boolean sprite_useModuleDataOffAsShort = false;
	public static final int sprite_systemFontSmallHeight = 17;
	public static final boolean sprite_fillRoundRectBug = false;
	public static final boolean sprite_useSingleFModuleCache = false;
	public static final boolean sprite_useSingleArrayForFMAF = false;
	public static final boolean sprite_useSingleDirectGraphics = false;
	public static final boolean sprite_useSingleImageForAllModules = false;
	public static final boolean sprite_useDrawRegionClipping = false;
	public static final boolean sprite_drawPixelClippingBug = false;
	public static final boolean sprite_drawRegionFlippedBug = false;
	public static final boolean sprite_useOriginalDrawRect = false;
	public static final boolean sprite_useSkipFastVisibilityTest = true;
	public static final boolean sprite_useResize = false;
	public static final boolean sprite_useCreateRGB = true;

	public static final boolean sprite_useCreateRGBTransparencyBug = false;
	public static final boolean sprite_getRGBTransparencyBug = false;
	public static final boolean sprite_useModuleColorAsByte = false;
	public static final boolean sprite_useDrawStringSleep = false;
	/**
	 * The value of 1 is defined even though sprite_useDrawStringSleep above is false.
	 */
	public static final int SLEEP_DRAWSTRINGB = 1;
	public static final boolean sprite_useTruncatedRGBBuffer = false;
	public static final boolean sprite_useLoadImageWithoutTransf = false;
	public static final boolean sprite_useCacheFlipXY = false;
	public static final boolean sprite_useCacheFramesWithCustomBlit = false;
	public static final boolean sprite_useModuleXY = false;
	public static final boolean sprite_useTransfFlip = true;
	public static final boolean sprite_useTransfRot = true;

	/**
	 * All four alwaysBs switches are false.
	 */
	public static final boolean sprite_alwaysBsNfm1Byte = false;
	public static final boolean sprite_alwaysBsNoAfStart = false;
	public static final boolean sprite_alwaysBsNoFmStart = false;
	public static final boolean sprite_alwaysBsSkipFrameRc = false;

	// ANIMATION ATTRIBUTES *********************
	public static final boolean sprite_forceShortNumOfAFrames = false;
	public static final boolean sprite_forceShortIndexForAFrames = false;

	public static final boolean sprite_forceShortNumOfFModules = false;
	public static final boolean sprite_forceShortIndexForFModules = false;

	public static final boolean sprite_useFMOffShort = true;

	public static final boolean sprite_removeOnePixelModule = false;
	public static final boolean sprite_useModuleUsageFromSprite = false;

	/**
	 * Of the fifteen encode-format switches from here down, nine are on; the six that are off are
	 * A256_I256, A256_I127RLE, A256_I64, A256_I128, A32_I8 and A8_I32.
	 */
	public static final boolean sprite_useEncodeFormatI256 = true;
	public static final boolean sprite_useEncodeFormatA256_I256 = false;

	public static final boolean sprite_useEncodeFormatA256_I256RLE = true;
	public static final boolean sprite_useEncodeFormatA256_I64RLE = true;
	public static final boolean sprite_useEncodeFormatA256_I127RLE = false;
	public static final boolean sprite_useEncodeFormatA256_I64 = false;
	public static final boolean sprite_useEncodeFormatA256_I128 = false;
	public static final boolean sprite_useEncodeFormatA32_I8 = false;

	public static final boolean sprite_useEncodeFormatI2 = true;
	public static final boolean sprite_useEncodeFormatI4 = true;
	public static final boolean sprite_useEncodeFormatI16 = true;

	public static final boolean sprite_useEncodeFormatI127RLE = true;
	public static final boolean sprite_useEncodeFormatI256RLE = true;

	public static final boolean sprite_useEncodeFormatI64RLE = true;
	public static final boolean sprite_useEncodeFormatA8_I32 = false;

	public static final boolean sprite_useOperationRecord = false;

	// Text attributes
	public static final int text_maxPacks = 32;
	/**
	 * Read as a base-two exponent, 10 stands for 1 << 10 = 1024; text_maxPacks above holds 32
	 * while text_useMultipleTextPacks is off.
	 */
	public static final int text_maxStringsLog2 = 10;
	public static final boolean text_useMultipleTextPacks = false;
	public static final boolean text_useStringCache = true;
	public static final int MAX_WRAP_TEXT_INFO = 300;

	// Path finding
	public static final boolean pathfinding_Debug = false;
	/**
	 * Path finding holds a node limit of 400 with its debug switch off.
	 */
	public static final int pathfinding_MaxNode = 400;

	// DoJa network and scratch pad codes
	public static final int doja_Network_NoError = -1;
	/**
	 * NoError is -1 and the three error codes are 0, 1 and 4, so all four network codes are
	 * distinct and none of them holds 2 or 3.
	 */
	public static final int doja_Network_ErrorNoNetwork = 0;
	public static final int doja_Network_ErrorNoNetworkAccess = 1;
	public static final int doja_Network_ErrorNoCredits = 4;
	/**
	 * All three scratch-pad codes are -1, the same value as doja_Network_NoError, so these four
	 * constants cannot be told apart by value.
	 */
	public static final int doja_ScratchPad_CreditsFile = -1;
	public static final int doja_ScratchPad_SaveGameFile = -1;
	public static final int doja_ScratchPad_EOF = -1;

	/**
	 * 20480 is 20 × 1024; the alternate size below holds -1.
	 */
	public static final int TMP_BUFFER_SIZE = 20480;
	public static final int TMP_ALT_BUFFER_SIZE = -1;

	public static final boolean xplayer_USE_BUG_FIX_MESSAGE_SIZE = false;
	/**
	 * The text_useInternalUTF8Converter switch in the device section is on as well.
	 */
	public static final String xplayer_DEFAULT_ENCODING = "UTF-8";
	public static final boolean xplayer_ENABLE_PLAYER_SPECIFIC_DATA = false;
	public static final boolean xplayer_ENABLE_MULTIPLAYER = false;
	public static final boolean xplayer_ENABLE_M7_SUPPORT = false;
	public static final boolean xplayer_ENABLE_FIND_PLAYER = false;
	public static final boolean xplayer_ENABLE_DOWNLOAD = false;
	public static final boolean xplayer_ENABLE_DUAL_TCP = false;
	public static final boolean xplayer_ENABLE_TIMEOUT = false;
	/**
	 * This debug switch is the only xplayer boolean in the class set to true; every other xplayer
	 * switch, carrier flags included, is false.
	 */
	public static final boolean xplayer_ENABLE_DEBUG = true;
	// ************************

	public static final int xplayer_XPLAYER_VERSION = 1;

	/**
	 * 30 * 1000 gives 30000, and the keep-alive below gives 7 * 1000 = 7000, so the connection
	 * value is about 4.3 times the keep-alive value.
	 */
	public static final int xplayer_CONN_TIMEOUT = 30 * 1000;
	public static final boolean xplayer_USE_HTTP_POST = false;
	public static final boolean xplayer_HTTP_NO_CANCEL = false;
	public static final int xplayer_KEEP_ALIVE_TIME = 7 * 1000;
	// *****************************************************

	public static final boolean xplayer_CARRIER_USVIRGIN = false;
	/**
	 * All six carrier switches, USVIRGIN above and the five here, are false.
	 */
	public static final boolean xplayer_CARRIER_USSPRINT = false;
	public static final boolean xplayer_CARRIER_USNEXTEL = false;
	public static final boolean xplayer_CARRIER_MXTELCEL = false;
	public static final boolean xplayer_CARRIER_USCINGULAR_BLUE = false;
	public static final boolean xplayer_CARRIER_USCINGULAR_ORANGE = false;

	/** ************************ Z LIB ****************************** */
	/**
	 * Enable/disable profiler code.
	 */
	public static final boolean ENABLE_PROFILE = false;
}
