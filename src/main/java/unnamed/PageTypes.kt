package unnamed

// Page type that the For Me (My Obradex) screens report to analytics
const val MY_SECTION_PAGE_TYPE = "My Obradex"
