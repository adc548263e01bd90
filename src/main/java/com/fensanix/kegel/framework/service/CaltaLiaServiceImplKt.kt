package com.fensanix.kegel.framework.service

/**
 * The key CaltaLiaServiceImpl passes to Caltalia.start on construction.
 */
private const val API_KEY = "YOUR_CALTALIA_API_KEY"
