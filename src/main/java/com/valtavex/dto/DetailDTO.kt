/*
 * Holds a JSON response with a list of order details, and lets each detail entry travel through an
 * Android Parcel. Gson fills the fields by their serialized names. Each Datum can rebuild itself
 * from a Parcel because its constructor reads its values in exactly the order that writeToParcel
 * writes them. The nested CarDocument list is written inside that same stream as a typed list,
 * using CarDocument's own CREATOR. Only Datum and CarDocument are Parcelable; the outer envelope
 * is not, so it is passed around whole only as a plain object.
 */
package com.valtavex.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The top-level envelope has a default constructor, so any key missing from the JSON leaves its
 * field null. Callers must null-check success before comparing it.
 */
class DetailDTO {

    @SerializedName("response")
    @Expose
    var response: String? = null
    @SerializedName("message")
    @Expose
    var message: String? = null
    @SerializedName("success")
    @Expose
    var success: Int? = null
    @SerializedName("data")
    @Expose
    var data: ArrayList<DetailDTO.Datum>? = null


    /**
     * The only constructor takes a Parcel and is protected, so outside code gets instances from
     * CREATOR or from Gson, not by calling a constructor.
     */
    class Datum protected constructor(`in`: Parcel) : Parcelable {

        @SerializedName("order_id")
        @Expose
        var orderId: String? = null

        @SerializedName("company_id")
        @Expose
        var companyId: String? = null

        @SerializedName("car_id")
        @Expose
        var carId: String? = null

        @SerializedName("car_name")
        @Expose
        var carName: String? = null

        @SerializedName("car_manufacturer")
        @Expose
        var carManufacturer: String? = null

        @SerializedName("car_make")
        @Expose
        var carMake: String? = null

        @SerializedName("car_colour")
        @Expose
        var carColour: String? = null

        @SerializedName("car_image")
        @Expose
        var carImage: String? = null

        @SerializedName("car_seat")
        @Expose
        var carSeat: String? = null

        @SerializedName("city")
        @Expose
        var city: String? = null

        @SerializedName("car_cost")
        @Expose
        var carCost: String? = null

        @SerializedName("car_insurance")
        @Expose
        var carInsurance: String? = null

        @SerializedName("driver_age")
        @Expose
        var driverAge: String? = null

        @SerializedName("with_delivery")
        @Expose
        var withDelivery: String? = null

        /**
         * This is the only field of Datum that is not a String. It is parceled as a typed list in
         * the middle of the string sequence.
         */
        @SerializedName("service")
        @Expose
        var service: List<CarDocument>? = null

        @SerializedName("start_date")
        @Expose
        var startDate: String? = null

        @SerializedName("start_time")
        @Expose
        var startTime: String? = null

        @SerializedName("end_date")
        @Expose
        var endDate: String? = null

        @SerializedName("end_time")
        @Expose
        var endTime: String? = null

        @SerializedName("address")
        @Expose
        var address: String? = null

        @SerializedName("lat")
        @Expose
        var lat: String? = null

        /**
         * The property name matches the JSON key. Coordinates are kept as strings, so callers must
         * parse them before using them as numbers.
         */
        @SerializedName("long")
        @Expose
        var long: String? = null

        @SerializedName("user_id")
        @Expose
        var userId: String? = null

        @SerializedName("supplier_id")
        @Expose
        var supplierId: String? = null

        @SerializedName("booking_id")
        @Expose
        var bookingId: String? = null

        @SerializedName("status")
        @Expose
        var status: String? = null

        @SerializedName("taxes")
        @Expose
        var taxes: String? = null

        @SerializedName("trip_cost")
        @Expose
        var tripCost: String? = null


        // Read order must match writeToParcel
        init {
            // readString returns null for a string that was written as null, so null fields come
            // back as null rather than as empty text.
            orderId = `in`.readString()
            companyId = `in`.readString()
            carId = `in`.readString()
            carName = `in`.readString()
            carManufacturer = `in`.readString()
            carMake = `in`.readString()
            carColour = `in`.readString()
            carImage = `in`.readString()
            carSeat = `in`.readString()
            city = `in`.readString()
            carCost = `in`.readString()
            carInsurance = `in`.readString()
            driverAge = `in`.readString()
            withDelivery = `in`.readString()
            // This call must stay between withDelivery and startDate, where writeTypedList put
            // the list, or the following strings are read from list bytes.
            service = `in`.createTypedArrayList(CarDocument.CREATOR)
            startDate = `in`.readString()
            startTime = `in`.readString()
            endDate = `in`.readString()
            endTime = `in`.readString()
            address = `in`.readString()
            lat = `in`.readString()
            long = `in`.readString()
            userId = `in`.readString()
            supplierId = `in`.readString()
            bookingId = `in`.readString()
            status = `in`.readString()
            taxes = `in`.readString()
            // Any new field must be read here and written at the same position in writeToParcel,
            // or every value after it shifts.
            tripCost = `in`.readString()

        }

        /**
         * Zero means the parcel holds no file descriptors, which fits because it carries only
         * strings and nested Parcelables.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes fourteen strings, then the service list, then thirteen more strings, for 28
         * entries in all. The flags value is not used.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest?.writeString(orderId)
            dest.writeString(companyId)
            dest.writeString(carId)
            dest.writeString(carName)
            dest.writeString(carManufacturer)
            dest.writeString(carMake)
            dest.writeString(carColour)
            dest.writeString(carImage)
            dest.writeString(carSeat)
            dest.writeString(city)
            dest.writeString(carCost)
            dest.writeString(carInsurance)
            dest.writeString(driverAge)
            dest.writeString(withDelivery)
            // writeTypedList writes a count and then each element through
            // CarDocument.writeToParcel. A null list is written as a count of -1, which
            // createTypedArrayList reads back as null, so a null service stays null after the
            // round trip.
            dest.writeTypedList(service)
            dest.writeString(startDate)
            dest.writeString(startTime)
            dest.writeString(endDate)
            dest.writeString(endTime)
            dest.writeString(address)
            dest.writeString(lat)
            dest.writeString(long)
            dest.writeString(userId)
            dest.writeString(supplierId)
            dest.writeString(bookingId)
            dest.writeString(status)
            dest.writeString(taxes)
            dest.writeString(tripCost)
        }

        // The framework looks CREATOR up as a static field, so it lives in the companion object.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Datum> = object : Parcelable.Creator<Datum> {
                override fun createFromParcel(`in`: Parcel): Datum {
                    return Datum(`in`)
                }

                // Returns an array of the requested size filled with nulls, which the caller fills
                // afterwards.
                override fun newArray(size: Int): Array<Datum?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Unlike Datum, this class has a public no-argument primary constructor, so it can be
         * built directly as well as from a Parcel.
         */
        class CarDocument() : Parcelable {

            @SerializedName("id")
            @Expose
            var id: String? = null
            @SerializedName("order_id")
            @Expose
            var orderId: String? = null
            @SerializedName("document_id")
            @Expose
            var documentId: String? = null
            @SerializedName("car_id")
            @Expose
            var carId: String? = null
            @SerializedName("user_id")
            @Expose
            var userId: String? = null
            @SerializedName("car_document")
            @Expose
            var carDocument: String? = null
            @SerializedName("status")
            @Expose
            var status: String? = null
            @SerializedName("created_date")
            @Expose
            var createdDate: String? = null


            /**
             * Reads eight strings in the same order that writeToParcel below writes them. These
             * bytes sit inside Datum's parcel, so a mismatch here would also shift every field
             * Datum reads after service.
             */
            protected constructor(`in`: Parcel) : this() {
                id = `in`.readString()
                orderId = `in`.readString()
                documentId = `in`.readString()
                carId = `in`.readString()
                userId = `in`.readString()
                carDocument = `in`.readString()
                status = `in`.readString()
                createdDate = `in`.readString()

            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The write order id, orderId, documentId, carId, userId, carDocument, status,
             * createdDate must match the constructor above.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest?.writeString(id)
                dest.writeString(orderId)
                dest.writeString(documentId)
                dest.writeString(carId)
                dest.writeString(userId)
                dest.writeString(carDocument)
                dest.writeString(status)
                dest.writeString(createdDate)

            }

            /**
             * Datum's init passes this CREATOR to createTypedArrayList to rebuild each element of
             * service.
             */
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CarDocument> = object : Parcelable.Creator<CarDocument> {
                    override fun createFromParcel(`in`: Parcel): CarDocument {
                        return CarDocument(`in`)

                    }

                    override fun newArray(size: Int): Array<CarDocument?> {
                        return arrayOfNulls(size)

                    }

                }
            }
        }
    }
}
