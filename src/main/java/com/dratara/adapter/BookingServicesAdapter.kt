package com.dratara.adapter

/**
 * Only the type of BookingAdapter's freelancerServiceAdapater field, which nothing ever sets.
 */
class BookingServicesAdapter
