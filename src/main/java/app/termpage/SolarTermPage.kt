package app.termpage

import order.OrderSummary

/** The current solar term, the five-term strip around it and the current term's place in it. */
data class SolarTermPage(
    val current: OrderSummary,
    val items: List<OrderSummary>,
    val selectedIndex: Int
)
