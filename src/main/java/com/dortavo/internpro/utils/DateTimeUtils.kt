/*
 * Produces date and time strings from the current moment or from parsed input, shifted by days,
 * months or years and rendered in a chosen DateTimeFormat and DateTimeZone (IST by default). It
 * also works out month boundaries, day differences and minute-based durations, and opens the
 * platform date and time pickers. The formatting methods build a new English-locale
 * SimpleDateFormat on every call, so no formatter state is shared between calls. Each picker
 * parses its start string with the input format in IST, seeds the dialog from it, and on selection
 * formats the result with the output format and hands it to the completion callback.
 */
package com.dortavo.internpro.utils

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateTimeUtils {

    /**
     * Shifts the current moment by whole days and then formats it. Only the formatter gets the
     * requested zone, while the Calendar arithmetic runs in the device's default zone. For
     * example, dayMoreOrLess = -1 gives the same clock time one day earlier.
     */
    fun getDateTime(format: DateTimeFormat,
                    timeZone: DateTimeZone = DateTimeZone.IST,
                    dayMoreOrLess: Int = 0): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        if (dayMoreOrLess != 0) {
            calendar.add(Calendar.DAY_OF_MONTH, dayMoreOrLess)
        }
        val sdf = SimpleDateFormat(format.stringValue, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone(timeZone.value)
        return sdf.format(calendar.time).toString()
    }

    /**
     * Formats the current instant with no offset. Inside this object, a call that passes only a
     * format resolves to this overload, because it leaves the fewest default parameters unfilled;
     * the picker defaults rely on this.
     */
    private fun getDateTime(format: DateTimeFormat,
                    timeZone: DateTimeZone = DateTimeZone.IST): String {
        val sdf = SimpleDateFormat(format.stringValue, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone(timeZone.value)
        return sdf.format(Date()).toString()
    }

    /**
     * The input is parsed in the device's default zone, since inputSdf gets no zone. If both flags
     * are true, IST wins because it is assigned last. If neither is set, the output also uses the
     * default zone.
     */
    fun getDateTime(dateTime: String, inputFormat: DateTimeFormat,
                    outputFormat: DateTimeFormat, shouldGetGMT: Boolean = false, shouldGetIST:Boolean = false): String {
        val inputSdf = SimpleDateFormat(inputFormat.stringValue, Locale.ENGLISH)
        val outputSdf = SimpleDateFormat(outputFormat.stringValue, Locale.ENGLISH)
        if(shouldGetGMT) {
            outputSdf.timeZone = TimeZone.getTimeZone(DateTimeZone.GMT.value)
        }
        if(shouldGetIST){
            outputSdf.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
        }
        // On a parse failure the original string is returned unchanged, so callers cannot tell a
        // converted value from an unparseable one.
        return try {
            inputSdf.parse(dateTime)?.let {
                outputSdf.format(it).toString()
            } ?: dateTime
        } catch (e: ParseException) {
            e.printStackTrace()
            dateTime
        }
    }

    /**
     * The month is moved first and day 1 is set afterwards, so any day-of-month clamping done by
     * add() has no effect on the result. The time-of-day fields keep their current values.
     */
    fun getStartDate(dateFilter: DateFilter,
                     format: DateTimeFormat,
                     timeZone: DateTimeZone = DateTimeZone.IST): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.add(Calendar.MONTH, dateFilter.calenderValue)
        calendar.set(Calendar.DATE, 1)
        val sdf = SimpleDateFormat(format.stringValue, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone(timeZone.value)
        return sdf.format(calendar.time).toString()
    }

    /**
     * Same month-start logic as getStartDate, with the format fixed to yyyy_MM_dd in IST. The
     * literal midnight suffix turns the result into a start-of-day timestamp string.
     */
    fun getStartDateAndTime(dateFilter: DateFilter):String{
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.add(Calendar.MONTH, dateFilter.calenderValue)
        calendar.set(Calendar.DATE, 1)
        val sdf = SimpleDateFormat(DateTimeFormat.yyyy_MM_dd.stringValue, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
        val startDate = sdf.format(calendar.time).toString()
        return startDate + " 00:00:00"
    }

    /**
     * Behaves like getStartDateAndTime but takes the month offset as a raw Int instead of a
     * DateFilter.
     */
    fun TestRemoveAfteward(value: Int):String{
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.add(Calendar.MONTH, value)
        calendar.set(Calendar.DATE, 1)
        val sdf = SimpleDateFormat(DateTimeFormat.yyyy_MM_dd.stringValue, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
        val startDate = sdf.format(calendar.time).toString()
        return startDate + " 00:00:00"
    }

    /**
     * Moves back one month, then jumps to that month's last day. getActualMaximum reads the length
     * of the month the calendar is in now, so February yields 28 or 29 and April yields 30.
     */
    fun getLastMonthEndDate(format: DateTimeFormat,
                            timeZone: DateTimeZone = DateTimeZone.IST): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        calendar.set(Calendar.DATE, 1)
        val sdf = SimpleDateFormat(format.stringValue, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone(timeZone.value)
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return sdf.format(calendar.time).toString()
    }

    /**
     * Same previous-month end day as getLastMonthEndDate, in yyyy_MM_dd IST, with an end-of-day
     * suffix added as text.
     */
    fun getLastMonthEndDateAndTime():String{
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        calendar.set(Calendar.DATE, 1)
        val sdf = SimpleDateFormat(DateTimeFormat.yyyy_MM_dd.stringValue, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return sdf.format(calendar.time).toString() + " 23:59:59"
    }

    /**
     * TimeUnit.convert truncates toward zero. A gap of 36 hours gives 1, -36 hours gives -1, and
     * anything under 24 hours gives 0.
     */
    fun getDateDifferenceInDays(fromDate: Date, toDate: Date): Long {
        return try {
            val diff: Long = (toDate.time) - (fromDate.time)
            TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            20
        }
    }

    /**
     * The day shift is applied before the month shift, and the order can change the result.
     * Starting on day 30 and adding 1 day reaches day 31; adding 1 month then into a 30-day month
     * clamps to day 30.
     */
    fun getDateTime(
        format: DateTimeFormat,
        adjustDayBy: Int = 0,
        adjustMonthBy: Int = 0,
        timeZone: DateTimeZone = DateTimeZone.IST
    ): String {
        val sdf = SimpleDateFormat(format.stringValue, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone(timeZone.value)
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        if (adjustDayBy != 0) {
            calendar.add(Calendar.DAY_OF_YEAR, adjustDayBy)
        }
        if (adjustMonthBy != 0) {
            calendar.add(Calendar.MONTH, adjustMonthBy)
        }
        return sdf.format(calendar.time).toString()
    }

    /**
     * Formatting and then re-parsing in the same zone drops every field the format does not carry.
     * With a date-only format, the returned Date is midnight of that day in the chosen zone.
     */
    @Throws(ParseException::class)
    fun getDate(
        format: DateTimeFormat,
        dayMoreOrLess: Int = 0,
        timeZone: DateTimeZone = DateTimeZone.IST
    ): Date {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        if (dayMoreOrLess != 0) {
            calendar.add(Calendar.DAY_OF_MONTH, dayMoreOrLess)
        }
        val sdf = SimpleDateFormat(format.stringValue, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone(timeZone.value)
        return sdf.parse(sdf.format(calendar.time))
    }

    /**
     * Shifts the current moment by whole years before formatting. A shift from 29 February into a
     * non-leap year is clamped to 28 February by Calendar.add.
     */
    fun getDateTimeAdujustYears(
        format: DateTimeFormat,
        adjustYearBy: Int = 0,
        timeZone: DateTimeZone = DateTimeZone.IST
    ):String{
        val sdf = SimpleDateFormat(format.stringValue, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone(timeZone.value)
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        if (adjustYearBy != 0) {
            calendar.add(Calendar.YEAR, adjustYearBy)
        }
        return sdf.format(calendar.time).toString()
    }

    /**
     * Both inputs must be in yyyy_MM_dd_HH_mm_ss. Through the string overload of getDateTime, an
     * input that cannot be parsed is passed through as-is into the joined "start - end" text.
     */
    fun getStartAndEndDatetimeString(
        startDate: String,
        endDate: String
    ): String {
        val startDateTime =
            getDateTime(
                startDate,
                DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                DateTimeFormat.d_MMM_yyyy
            )
        val endDateTime =
            getDateTime(endDate, DateTimeFormat.yyyy_MM_dd_HH_mm_ss, DateTimeFormat.d_MMM_yyyy)
        return "$startDateTime - $endDateTime"
    }

    /**
     * Defaults to seven days back. The midnight suffix is appended as text whatever the chosen
     * format contains.
     */
    fun getDateTimeLastSevenDays(
        format: DateTimeFormat,
        timeZone: DateTimeZone = DateTimeZone.IST,
        dayMoreOrLess: Int = -7
    ): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        if (dayMoreOrLess != 0) {
            calendar.add(Calendar.DAY_OF_MONTH, dayMoreOrLess)
        }
        val sdf = SimpleDateFormat(format.stringValue, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone(timeZone.value)
        return sdf.format(calendar.time).toString() + " 00:00:00"
    }

    /**
     * The input is parsed in IST, and an unparseable string throws ParseException here because
     * nothing catches it. Minutes are added as milliseconds; for example, minute = 90 adds
     * 5,400,000 ms, and negative values move the time backwards.
     */
    fun addMinutesInCurrentDatetime(
        dateString: String,
        minute: Int,
        inputFormat: DateTimeFormat,
        outputFormat: DateTimeFormat
    ): String {
        val sdf = SimpleDateFormat(inputFormat.stringValue, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
        val date = sdf.parse(dateString)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val newTimeInMillis = calendar.timeInMillis + (minute * 60000)
        val updatedDate = Date(newTimeInMillis)
        // The result is written in IST, the same zone the input was read in.
        val updatedDateString = SimpleDateFormat(outputFormat.stringValue, Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value) }
            .format(updatedDate)
        return updatedDateString
    }

    /**
     * Integer division truncates, so 119 seconds gives 1.
     */
    fun convertSecondsToMinutes(seconds: Int): Int {
        val minutes = seconds / 60
        return minutes
    }

    /**
     * Up to and including one hour, the result is shown as plain minutes: 3600 gives "60 Min" and
     * 59 gives "0 Min". Above that it uses zero-padded hours and minutes, so 3725 seconds gives 62
     * minutes and then "01h : 02m".
     */
    fun convertSecondToHoursAndMinutes(seconds: Int): String {
        val minutes = seconds / 60
        return if (seconds <= 3600) {
            // If seconds are less than or equal to 3600 (1 hour), show minutes
            "$minutes Min"
        } else {
            // If seconds are greater than 3600 (1 hour), show hours and minutes
            val hours = minutes / 60
            val remainingMinutes = minutes % 60
            "${hours.toString().padStart(2, '0')}h : ${remainingMinutes.toString().padStart(2, '0')}m"
        }
    }

    /**
     * Only the hour and minute are replaced on today's calendar, so the seconds still come from
     * the current moment. The formatter uses the device's default zone.
     */
    fun formatTime(hour: Int, minute:Int, format: DateTimeFormat):String{
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        return SimpleDateFormat(format.stringValue, Locale.ENGLISH).format(calendar.time)
    }

    /**
     * Same arithmetic as getDateTimeAdujustYears. The format decides whether only the year is
     * rendered.
     */
    fun getYear(
        format: DateTimeFormat,
        adjustYearBy: Int = 0,
        timeZone: DateTimeZone = DateTimeZone.IST
    ):String{
        val sdf = SimpleDateFormat(format.stringValue, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone(timeZone.value)
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        if (adjustYearBy != 0) {
            calendar.add(Calendar.YEAR, adjustYearBy)
        }
        return sdf.format(calendar.time).toString()
    }

    /**
     * A null zone leaves the formatter on the device's default zone. Only GMT and IST are mapped
     * explicitly.
     */
    fun getDateTimeByAddingDays(
        format: DateTimeFormat,
        dayMoreOrLess: Int = 0,
        timeZone: DateTimeZone? = null
    ): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)

        if (dayMoreOrLess != 0) {
            calendar.add(Calendar.DAY_OF_MONTH, dayMoreOrLess)
        }

        val sdf = SimpleDateFormat(format.stringValue, Locale.ENGLISH)
        if (timeZone != null) {
            when (timeZone) {
                DateTimeZone.GMT -> sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.GMT.value)
                DateTimeZone.IST -> sdf.timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
            }
        }

        return sdf.format(calendar.time)
    }


    /**
     * The date is re-parsed through the output format, so the returned Date keeps only the fields
     * that format carries. Both steps use the default zone, and any failure, including a null
     * parse result, returns null.
     */
    fun getDateFrom(
        dateString: String,
        inputFormat: DateTimeFormat,
        outputFormat: DateTimeFormat
    ): Date? {
        val inputSdf = SimpleDateFormat(inputFormat.stringValue, Locale.ENGLISH)
        val outputSdf = SimpleDateFormat(outputFormat.stringValue, Locale.ENGLISH)

        return try {
            val date = inputSdf.parse(dateString)
            outputSdf.parse(outputSdf.format(date!!))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The date defaults are evaluated at call time, each being today in yyyy_MM_dd IST. The
     * startDate string is parsed without a catch, so a malformed value throws before the dialog is
     * built.
     */
    fun openDatePicker(
        context: Context,
        startDate: String = getDateTime(DateTimeFormat.yyyy_MM_dd),
        inputFormat: DateTimeFormat = DateTimeFormat.yyyy_MM_dd,
        outputFormat: DateTimeFormat = DateTimeFormat.yyyy_MM_dd,
        buttonText: String = "Set Date",
        shouldSetMinDate: Boolean = false,
        minDate: String = getDateTime(DateTimeFormat.yyyy_MM_dd),
        shouldSetMaxDate: Boolean = false,
        maxDate: String = getDateTime(DateTimeFormat.yyyy_MM_dd),
        setMax18: Boolean = false,
        completion: (String) -> Unit
    ) {
        var dateSdf = SimpleDateFormat(inputFormat.stringValue, Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
        }
        val date = dateSdf.parse(startDate)
        val calendar = Calendar.getInstance().apply { time = date }

        // The callback sets year, month and day on the seeded calendar, which keeps its original
        // time of day. It then replaces dateSdf with a zone-less formatter in the output format.
        val datePickerDialog = DatePickerDialog(
            context,
            { view, year, monthOfYear, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                dateSdf = SimpleDateFormat(outputFormat.stringValue, Locale.ENGLISH)
                completion(dateSdf.format(calendar.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // The dialog has not been shown yet, so dateSdf is still the IST input-format parser here.
        // For that reason minDate and maxDate must be written in inputFormat.
        if (shouldSetMinDate) {
            val minCalendar = Calendar.getInstance().apply {
                time = dateSdf.parse(minDate)
            }
            datePickerDialog.datePicker.minDate = minCalendar.timeInMillis
        }

        if (shouldSetMaxDate) {
            val maxCalendar = Calendar.getInstance().apply {
                time = dateSdf.parse(maxDate)
            }
            datePickerDialog.datePicker.maxDate = maxCalendar.timeInMillis
        }

        // The limit is 31 December of the year 17 years back, so only people who turn 18 during
        // the current year or earlier can be picked. Because it runs after shouldSetMaxDate, it
        // overrides that limit.
        if (setMax18) {
            val dp = datePickerDialog.datePicker
            val max = Calendar.getInstance().apply {
                set(Calendar.YEAR, get(Calendar.YEAR) - 17)
                set(Calendar.MONTH, 11)  // Calendar.DECEMBER is 11
                set(Calendar.DAY_OF_MONTH, 31)
            }
            dp.maxDate = max.time.time
        }

        // The dialog itself is passed as the click listener, so the relabelled positive button
        // still delivers the picked date through the callback above.
        datePickerDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            buttonText,
            datePickerDialog
        )
        datePickerDialog.show()
    }

    /**
     * The final false argument to the dialog selects 12-hour display. A parse failure of startTime
     * throws ParseException to the caller.
     */
    @Throws(ParseException::class)
    fun openTimePicker(
        context: Context,
        startTime: String = getDateTime(DateTimeFormat.HH_mm_ss),
        inputFormat: DateTimeFormat = DateTimeFormat.HH_mm_ss,
        outputFormat: DateTimeFormat = DateTimeFormat.HH_mm_ss,
        buttonText: String = "Set Time",
        completion: (String) -> Unit
    ) {
        var timeSdf = SimpleDateFormat(inputFormat.stringValue, Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone(DateTimeZone.IST.value)
        }
        val time = timeSdf.parse(startTime)
        // With a time-only input format, the parsed Date falls on the epoch day. The seconds
        // parsed from startTime are kept when the callback sets the hour and minute.
        val calendar = Calendar.getInstance().apply { this.time = time!! }

        val timePickerDialog = TimePickerDialog(
            context,
            { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                timeSdf = SimpleDateFormat(outputFormat.stringValue, Locale.ENGLISH)
                completion(timeSdf.format(calendar.time))
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            false
        )

        timePickerDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            buttonText,
            timePickerDialog
        )
        timePickerDialog.show()
    }
}
