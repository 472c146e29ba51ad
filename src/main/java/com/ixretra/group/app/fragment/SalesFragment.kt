/*
 * Shows earned sales for a date range in a list, starting with the seven days up to today and
 * letting the user choose another range in a filter panel. init sets up the adapter, computes the
 * default range with getCalculatedDate, loads it through getEarning and registers the listeners.
 * The start and end pickers only update startDateFilter and endDateFilter; a request is sent only
 * by the tick or reset buttons. getEarning shows the loading indicator and sends the session's
 * bearer token. On a 200 status it replaces the adapter's rows with the non-null range details.
 */
package com.ixretra.group.app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixretra.group.app.R
import com.ixretra.group.app.adapter.SaleListingAdapter
import com.ixretra.group.app.constants.NETWORK_ERROR
import com.ixretra.group.app.constants.TYPE_EARNED
import com.ixretra.group.app.databinding.FragmentSaleBinding
import com.ixretra.group.app.model.RangeDetail
import com.ixretra.group.app.model.ResponseEarning
import com.ixretra.group.app.retrofit.NetworkController
import com.ixretra.group.app.retrofit.SessionManager

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class SalesFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by init, every listener and both network callbacks, so
     * none of them may run before the view is created.
     */
    lateinit var binding: FragmentSaleBinding
    /**
     * Set in onAttach; init dereferences it with !!, which holds because onViewCreated runs after
     * attach.
     */
    private var mContext: Context? = null
    private lateinit var  sessionManager: SessionManager
    private lateinit var  saleAdapter: SaleListingAdapter
    private var rangeDetails: MutableList<RangeDetail> = java.util.ArrayList()
    /**
     * Both hold yyyy-MM-dd strings and are empty until init fills them; the tick button sends no
     * request while either is empty.
     */
    var startDateFilter: String = ""
    var endDateFilter: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sale, container, false)
        return binding.root
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)
        init()
    }

    private fun init() {
        sessionManager = SessionManager(mContext!!)

        // The adapter starts with no rows; getEarning fills it through setData.
        saleAdapter = SaleListingAdapter(mutableListOf(), ::onItemClick,context)
        binding.rvTeamsListing.layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.rvTeamsListing.adapter = saleAdapter
        // The default range runs from seven days before today to today, both in the same
        // yyyy-MM-dd form the pickers produce.
        val fromDate= getCalculatedDate("yyyy-MM-dd", -7)
        val toDate= getCalculatedDate("yyyy-MM-dd", 0)
        Timber.tag("salelist--").d(fromDate)
        Timber.tag("salelist--").d(toDate)
        getEarning(fromDate,toDate)
        startDateFilter=fromDate
        endDateFilter=toDate

        // The panel is pre-filled with the current filter values, which may include picked dates
        // that were never sent.
        binding.ivFilters.setOnClickListener {
            binding.clFilters.visibility= View.VISIBLE
            binding.etStart.setText(startDateFilter)
            binding.etEnd.setText(endDateFilter)
        }
        // Closing with the cross keeps any picked dates, so they reappear the next time the panel
        // opens.
        binding.ivCross.setOnClickListener {
            binding.clFilters.visibility= View.GONE
        }

        binding.ivTick.setOnClickListener {
            binding.clFilters.visibility= View.GONE
            // If either date is empty, the panel closes without a request.
            if(!startDateFilter.isEmpty() && !endDateFilter.isEmpty()){
                getEarning(startDateFilter,endDateFilter)
            }

        }

        // Swallow clicks on the filter panel so they don't reach the views behind it
        binding.clFilters.setOnClickListener{

        }

        binding.btnReset.setOnClickListener{
            binding.clFilters.visibility= View.GONE
            // Reset restores the fromDate and toDate captured when init ran, not a range
            // recomputed from the current day.
            startDateFilter=fromDate
            endDateFilter=toDate
            binding.etStart.setText(startDateFilter)
            binding.etEnd.setText(endDateFilter)
            getEarning(startDateFilter,endDateFilter)

        }

        binding.etStart.setOnClickListener {
            // The picker opens on today's date, not on the current filter value.
            val now: Calendar = Calendar.getInstance()
            val dpd: DatePickerDialog = DatePickerDialog.newInstance(
                object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                        // monthOfYear is zero-based, so a value of 2 becomes "03", and day 5
                        // becomes "05", giving the yyyy-MM-dd form that getCalculatedDate uses.
                        var mn = (monthOfYear + 1).toString()
                        var dt = dayOfMonth.toString()
                        if((monthOfYear + 1) < 10){
                            mn = "0" + (monthOfYear + 1)
                        }
                        if(dayOfMonth < 10){
                            dt= "0"+dayOfMonth
                        }

                        startDateFilter = year.toString() + "-" + mn + "-" + dt
                        binding.etStart.setText(startDateFilter)
                        Timber.tag("salelist--").d(startDateFilter)
                    }
                },
                now[Calendar.YEAR],
                now[Calendar.MONTH],
                now[Calendar.DAY_OF_MONTH])
            dpd.show(fragmentManager!!, "Datepickerdialog")
        }

        binding.etEnd.setOnClickListener {
            val now: Calendar = Calendar.getInstance()
            val dpd: DatePickerDialog = DatePickerDialog.newInstance(
                object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                        // The same zero-padding as the start picker, written to endDateFilter
                        // instead.
                        var mn = (monthOfYear + 1).toString()
                        var dt = dayOfMonth.toString()
                        if((monthOfYear + 1) < 10){
                            mn = "0" + (monthOfYear + 1)
                        }
                        if(dayOfMonth < 10){
                             dt= "0"+dayOfMonth
                        }

                        endDateFilter = year.toString() + "-" + mn + "-" + dt
                        binding.etEnd.setText(endDateFilter)
                        Timber.tag("salelist--").d(endDateFilter)
                    }
                },
                now[Calendar.YEAR],
                now[Calendar.MONTH],
                now[Calendar.DAY_OF_MONTH])
            dpd.show(fragmentManager!!, "Datepickerdialog")
        }
    }

    private fun onItemClick(rangeDetail: RangeDetail){


    }


    /**
     * Both dates are passed as yyyy-MM-dd strings along with TYPE_EARNED; the result arrives
     * asynchronously through enqueue, and the indicator is hidden on every path.
     */
    private fun getEarning(startDate:String,endDate:String) {
        binding.avi.show()

        NetworkController.callGetEarning(startDate,endDate,TYPE_EARNED,
            "Bearer " + sessionManager.fetchAuthToken())
            .enqueue(object : Callback<ResponseEarning> {

                override fun onResponse(call: Call<ResponseEarning>, response: Response<ResponseEarning>) {
                    binding.avi.hide()
                    // An unsuccessful HTTP response or a body status other than 200 only hides the
                    // indicator, leaving the previous rows in place with no message.
                    if (response.isSuccessful) {

                        val body = response.body()
                        Timber.tag("salelist--").d("%s status", body?.status.toString())
                        if (body?.status == 200) {
                          val data=body.data
                            Timber.tag("salelist--").d("%s size",data?.rangeDetails?.size)

                            // filterNotNull drops null entries, so the adapter receives only
                            // RangeDetail rows.
                            saleAdapter.setData(data?.rangeDetails!!.filterNotNull())

                        }

                    }

                }

                // Reached on transport failures such as no connection; the user sees NETWORK_ERROR
                // and the list is unchanged.
                override fun onFailure(call: Call<ResponseEarning>, t: Throwable) {
                    Timber.tag("salelist--").d(t)
                    binding.avi.hide()
                    Toast.makeText(mContext, NETWORK_ERROR, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Shifts today by days, which may be negative, and formats the result. DAY_OF_YEAR arithmetic
     * rolls over month and year ends. The default time zone applies; Locale.US keeps the digits
     * ASCII, as the server and the date pickers use them.
     */
    fun getCalculatedDate(dateFormat: String?, days: Int): String {
        val cal = Calendar.getInstance()
        val s = SimpleDateFormat(dateFormat, Locale.US)
        cal.add(Calendar.DAY_OF_YEAR, days)
        return s.format(Date(cal.timeInMillis))
    }


}
