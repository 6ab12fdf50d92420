package app.promo

import app.ui.base.BaseViewModel

/** The promo code sheet's view model; the sheet needs only the base streams. */
class PromoCodeViewModel : BaseViewModel()
