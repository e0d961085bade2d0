package mm.purchasesdk;

import android.content.Context;

/**
 * Stand-in for China Mobile's Mobile Market billing SDK, a billing service that is not rebuilt.
 * It keeps no key and checks none, and answers every order unpaid unless a test's own call to
 * setPaid has set it paid.
 */
public class Purchase {
	public static final int ORDER_OK = 0;
	public static final int ORDER_UNPAID = 1;

	private static Purchase sInstance = new Purchase();
	private boolean mPaid;

	public static Purchase getInstance() {
		return sInstance;
	}

	/** For tests only: the answer that later orders get. */
	public void setPaid(boolean paid) {
		mPaid = paid;
	}

	public void setAppInfo(String appid, String appkey, int skin) {
	}

	public void init(Context context, OnPurchaseListener listener) {
	}

	public void order(Context context, String payCode, int orderCount, boolean nextCycle, OnPurchaseListener listener) {
		listener.onBillingFinish(mPaid ? ORDER_OK : ORDER_UNPAID);
	}
}
