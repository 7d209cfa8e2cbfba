/*
 * Exposes fixed app-wide values through computed getters: a page size of 20, and an IM service ID
 * built from the prefix, giving "prd_system_888".
 */
package com.mivonex.android.baseHttp.manager

class APPConfigManager {
    companion object {
        /**
         * 页大小
         */
        val pageSize: Int
            get() {
                 return 20
            }

        /**
         * IM前缀
         */
        val imPrefix: String
            get() {
                return "prd"
            }

        /**
         * IM服务ID
         */
        val serviceIMID: String
            get() {
                return imPrefix + "_system_888"
            }
    }
}
