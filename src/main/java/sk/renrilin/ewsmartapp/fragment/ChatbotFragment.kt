package sk.renrilin.ewsmartapp.fragment

private const val CHATBOT_FINISH_DELAY = 2_000L

private const val CHATBOT_ACTION_INTENT_DELAY = 500L
