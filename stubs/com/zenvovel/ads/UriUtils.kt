// Stand-in for the Zenvovel ad SDK's Uri host extension, only the members this app calls.
package com.zenvovel.ads

import android.net.Uri

fun Uri.matchesHost(host: String): Boolean = this.host?.contains(host) == true
