package com.example.promo.model;

/**
 * Replacement for the promo library's callback (not served here). Exactly one of the two is
 * called, on the main thread.
 */
public interface PromoModelCallback {

    void getPromoModels(PromoModel promoModel);

    void loadPromoFailed(String reason);
}
