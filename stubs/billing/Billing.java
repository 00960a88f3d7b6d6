package billing;

/**
 * Stand-in for the app-store billing service the game's purchase hooks (KoDHX.buygold,
 * KoDHX.buyenterGame) go to. The service is not rebuilt: every purchase is answered unpaid, unless
 * a test has called setPaidForTest(true) itself. The answer comes at once, on the caller's thread.
 */
public final class Billing {

	public interface Listener {
		void onResult(String item, boolean paid);
	}

	private static boolean s_paid = false;
	private static String s_lastItem = null;

	private Billing() {
	}

	/** Asks to buy item; the listener hears whether it was paid. */
	public static void purchase(String item, Listener listener) {
		s_lastItem = item;
		listener.onResult(item, s_paid);
	}

	/** The item of the last purchase asked for, or null. */
	public static String lastItem() {
		return s_lastItem;
	}

	/** For tests only: whether the next purchases are paid. */
	public static void setPaidForTest(boolean paid) {
		s_paid = paid;
		s_lastItem = null;
	}
}
