// Stand-in for the Dorsalin tracking SDK's configuration.
package com.dorsalin.sdk.models

class DorsalinConfiguration {
    var authorization = ""
    var projectToken = ""
    var baseURL = ""
    var pushIcon = 0
}
