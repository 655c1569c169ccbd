package app.request

/** The names RequestFragment gives its submit and navigation click handlers. */
typealias SubmitClickListener = RequestSubmitClickListener
typealias NavigationClickListener = RequestNavigationClickListener
