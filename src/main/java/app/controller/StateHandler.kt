package app.controller

/** The claim-missing-miles page's controller, made by the page and handed to its view interface and toolbar holder. */
class StateHandler
