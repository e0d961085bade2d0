package mm.purchasesdk;

/**
 * Part of the stand-in for China Mobile's Mobile Market billing SDK (see Purchase): the callback
 * that an order answers through.
 */
public interface OnPurchaseListener {
	/** code is Purchase.ORDER_OK for a paid order, Purchase.ORDER_UNPAID otherwise. */
	void onBillingFinish(int code);
}
