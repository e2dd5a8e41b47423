// Stand-in for the Shumei device SDK's storage metrics holder (com.ishumei.model), which no registry serves.
package com.ishumei.model

class DeviceMetricsSink {
    var availableBytes = 0L
    var freeBytes = 0L
    var totalBytes = 0L
}
