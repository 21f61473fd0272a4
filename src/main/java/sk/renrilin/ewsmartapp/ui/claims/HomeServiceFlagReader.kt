package sk.renrilin.ewsmartapp.ui.claims

import gr.Json
import gr.get
import gr.getNullString

// The "home_serv" field is set to "X" when home service is available.
object HomeServiceFlagReader: (Json) -> Boolean by { it["home_serv"].getNullString() == "X" }
