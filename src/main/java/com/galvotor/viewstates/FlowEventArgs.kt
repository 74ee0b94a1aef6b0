/*
 * Names a flow transition, such as "next" or "skip", along with its argument bundle.
 */
package com.galvotor.viewstates

import android.os.Bundle

data class FlowEventArgs(
    val name: String,
    val args: Bundle
)
