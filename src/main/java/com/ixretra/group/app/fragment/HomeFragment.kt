/*
 * Shows a home list made of an overview row, a paid row, a weekly earning row, a yearly earning
 * row and then one row for each ad from the server. onCreateView builds the list in order: init
 * sets up the RecyclerView and the session, getData adds the four fixed rows, and then the earning
 * and ad requests run asynchronously. Earning replies replace the fixed rows at indices 0, 2 and
 * 3, while ad replies append rows after them. So the four fixed rows must exist, in that order,
 * before any reply arrives. Every row lives in rvList, which the adapter is built from.
 */
package com.ixretra.group.app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixretra.group.app.R
import com.ixretra.group.app.adapter.HomeAdapter
import com.ixretra.group.app.constants.ACCESS_TOKEN
import com.ixretra.group.app.constants.TAG_ADS_LIST
import com.ixretra.group.app.constants.TAG_HOME_ACTIVITY
import com.ixretra.group.app.constants.TYPE_EARNED
import com.ixretra.group.app.constants.VIEW_TYPE_EARNING
import com.ixretra.group.app.constants.VIEW_TYPE_ITEM
import com.ixretra.group.app.constants.VIEW_TYPE_PAID
import com.ixretra.group.app.constants.VIEW_TYPE_TOP
import com.ixretra.group.app.model.RVModel
import com.ixretra.group.app.model.ResponseAdList
import com.ixretra.group.app.model.ResponseEarning
import com.ixretra.group.app.retrofit.NetworkController
import com.ixretra.group.app.retrofit.SessionManager
import com.ixretra.group.app.utils.TinyDB

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class HomeFragment : Fragment() {
    private var mContext: Context? = null
    private lateinit var sessionManager: SessionManager
    /**
     * Rows by position: 0 is the overview, 1 is paid, 2 is weekly earning, 3 is yearly earning,
     * and ads follow. The earning callbacks write to these fixed indices.
     */
    private val rvList: ArrayList<RVModel> = arrayListOf()
    private val mHomeAdapter =
        HomeAdapter(rvList, TAG_HOME_ACTIVITY)

    /**
     * Keeps the context for init, which needs it to build the SessionManager and the layout
     * manager.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // init must run first because getEarning and getAds read sessionManager, and init is what
        // assigns it.
        init(view)

        // The earning callbacks set rows 2, 0 and 3 by index. Those rows must already exist, or
        // rvList.set throws IndexOutOfBoundsException.
        getData()

        getEarning()

        val authorization: String = TinyDB.getInstance(mContext).getString(ACCESS_TOKEN)

        getAds("Application/Json", authorization)

        return view
    }

    /**
     * Sends two earning requests with TYPE_EARNED. One covers the last 7 days and one the last 335
     * days, each ending today. The weekly reply fills rows 2 and 0, and the yearly reply fills row
     * 3.
     */
    private fun getEarning() {

        //--- Weekly
        val startDate = getCalculatedDate("yyyy-MM-dd", -7)
        // The same -7 offset in the MMM dd pattern gives the short month-and-day label shown in
        // the row, while the yyyy-MM-dd value is what the request sends.
        val startDateFormatted = getCalculatedDate("MMM dd", -7)
        val endDate = getCalculatedDate("yyyy-MM-dd", 0)
        val endDateFormatted = getCalculatedDate("MMM dd", 0)
        Timber.tag(TAG_ADS_LIST).d(startDate)
        Timber.tag(TAG_ADS_LIST).d(startDateFormatted)
        Timber.tag(TAG_ADS_LIST).d(endDate)
        Timber.tag(TAG_ADS_LIST).d(endDateFormatted)

        //--- Yearly
        val startDateYear = getCalculatedDate("yyyy-MM-dd", -335)
        // The yearly labels use the MMM yyyy pattern, so only the month and year appear, taken
        // from 335 days back and from today.
        val startDateFormattedYear = getCalculatedDate("MMM yyyy", -335)
        val endDateYear = getCalculatedDate("yyyy-MM-dd", 0)
        val endDateFormattedYear = getCalculatedDate("MMM yyyy", 0)
        Timber.tag(TAG_ADS_LIST).d(startDateYear)
        Timber.tag(TAG_ADS_LIST).d(startDateFormattedYear)
        Timber.tag(TAG_ADS_LIST).d(endDateYear)
        Timber.tag(TAG_ADS_LIST).d(endDateFormattedYear)

        // Both requests send the SessionManager token with a Bearer prefix. A failure is only
        // logged, so the rows keep their placeholder values.
        NetworkController.callGetEarning(
            startDate, endDate, TYPE_EARNED, "Bearer " + sessionManager.fetchAuthToken()
        ).enqueue(object : Callback<ResponseEarning> {
            override fun onFailure(call: Call<ResponseEarning>, t: Throwable) {
                Timber.tag(TAG_ADS_LIST).d(t)
            }

            override fun onResponse(
                call: Call<ResponseEarning>,
                response: Response<ResponseEarning>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()
                    Timber.tag(TAG_ADS_LIST).d("%s status", body?.status.toString())
                    // Rows change only when the body's own status is 200. An HTTP success carrying
                    // another status, or an empty body, leaves the list untouched.
                    if (body?.status == 200) {
                        val data = body.data
                        // If data is null, the safe calls yield null, and toString on null writes
                        // the text "null" into the rows.
                        Timber.tag(TAG_ADS_LIST).d("%s size", data?.rangeBalance)

                        //---- Index For Earning Weekly
                        rvList[2] = RVModel(
                            VIEW_TYPE_EARNING,
                            data?.rangeBalance.toString(),
                            "Earning From " + startDateFormatted + " - " + endDateFormatted
                        )

                        //---- Index For Overview
                        rvList[0] = RVModel(
                            VIEW_TYPE_TOP,
                            data?.balance.toString(),
                            data?.visitors.toString() + "-" + data?.payouts.toString()
                        )

                        // Row 0 also comes from the weekly reply. Its text joins visitors and
                        // payouts with a dash, so 12 and 3 give "12-3". Each replaced position is
                        // notified on its own so only those rows redraw.
                        mHomeAdapter.notifyItemChanged(2)
                        mHomeAdapter.notifyItemChanged(0)
                    }
                }
            }

        })

        NetworkController.callGetEarning(
            startDateYear, endDateYear, TYPE_EARNED, "Bearer " + sessionManager.fetchAuthToken()
        ).enqueue(object : Callback<ResponseEarning> {
            override fun onFailure(call: Call<ResponseEarning>, t: Throwable) {
                Timber.tag(TAG_ADS_LIST).d(t)
            }

            override fun onResponse(
                call: Call<ResponseEarning>,
                response: Response<ResponseEarning>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()
                    Timber.tag(TAG_ADS_LIST).d("%s status", body?.status.toString())
                    if (body?.status == 200) {
                        val data = body.data
                        Timber.tag(TAG_ADS_LIST).d("%s size", data?.rangeBalance)

                        //---- Index For Earning Yearly
                        rvList[3] = RVModel(
                            VIEW_TYPE_EARNING,
                            data?.rangeBalance.toString(),
                            "Earning From $startDateFormattedYear - $endDateFormattedYear"
                        )

                        // The yearly reply replaces and notifies only row 3 and leaves the
                        // overview row as the weekly reply set it.
                        mHomeAdapter.notifyItemChanged(3)
                    }
                }
            }

        })
    }

    /**
     * Shifts today by the given days and formats it in the default time zone. Locale.US keeps the
     * digits ASCII, as the server reads them.
     * DAY_OF_YEAR addition rolls over month and year ends, so -7 gives the date one week earlier.
     */
    fun getCalculatedDate(dateFormat: String, days: Int): String {

        val cal: Calendar = Calendar.getInstance()
        val s = SimpleDateFormat(dateFormat, Locale.US)
        cal.add(Calendar.DAY_OF_YEAR, days)
        val newDate = Date(cal.timeInMillis)
        return s.format(newDate)
    }

    /**
     * Clears rvList and rebuilds the four fixed rows. Both earning rows start with an empty amount
     * and the earning_desc text until their replies arrive.
     */
    private fun getData() {
        rvList.clear()
        rvList.add(
            RVModel(
                VIEW_TYPE_TOP,
                "0",
                getString(R.string.app_name)
            )
        )
        rvList.add(
            RVModel(
                VIEW_TYPE_PAID,
                getString(R.string.app_name),
                getString(R.string.app_name)
            )
        )
        rvList.add(RVModel(VIEW_TYPE_EARNING, "", getString(R.string.earning_desc)))
        rvList.add(RVModel(VIEW_TYPE_EARNING, "", getString(R.string.earning_desc)))
        mHomeAdapter.notifyItemInserted(rvList.size - 1)
    }

    /**
     * Requests the ad list with an empty first argument. It adds one VIEW_TYPE_ITEM row per ad
     * after the fixed rows and carries the ad itself in the row.
     */
    private fun getAds(contentType: String, authorization: String) {
        NetworkController.callGetAdsApi(
            "",
            "Bearer " + sessionManager.fetchAuthToken()
        ).enqueue(object : Callback<ResponseAdList> {
            override fun onFailure(call: Call<ResponseAdList>, t: Throwable) {
                Timber.tag(TAG_ADS_LIST).d(t)
            }

            override fun onResponse(
                call: Call<ResponseAdList>,
                response: Response<ResponseAdList>
            ) {
                // A fragment that has left its screen has no resources for getString below.
                if (!isAdded) return
                if (response.isSuccessful) {
                    val body = response.body()
                    Timber.tag(TAG_ADS_LIST).d("%s status", body?.status.toString())
                    if (body?.status == 200) {
                        val data = body.data

                        Timber.tag(TAG_ADS_LIST).d("%s size", data?.size.toString())
                        // A null data list adds no rows, and an empty one adds none either.
                        data?.forEach {
                            Timber.tag(TAG_ADS_LIST).d(it.name)
                            Timber.tag(TAG_ADS_LIST).d(it.adImages?.size.toString())
                            rvList.add(
                                RVModel(
                                    VIEW_TYPE_ITEM,
                                    getString(R.string.app_name),
                                    getString(R.string.app_name),
                                    it
                                )
                            )

                            // Each ad is notified at its new last position. With the four fixed
                            // rows in place, the first ad lands at 4, the next at 5, and so on,
                            // because the earning replies only replace rows and never add them.
                            mHomeAdapter.notifyItemInserted(rvList.size - 1)

                        }
                    }
                }
            }

        })
    }

    /**
     * Runs after onAttach has set mContext. The !! throws NullPointerException if the fragment is
     * not attached.
     */
    private fun init(view: View) {
        sessionManager = SessionManager(mContext!!)
        view.findViewById<RecyclerView>(R.id.rv_home).layoutManager =
            LinearLayoutManager(mContext)
        view.findViewById<RecyclerView>(R.id.rv_home).adapter = mHomeAdapter
    }
}
