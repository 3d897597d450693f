package com.tm.data.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.tm.controller.Preferences
import com.tm.data.repository.FinanceRepository
import com.tm.objects.FinanceObject
import com.tm.objects.Stock
import com.tm.util.FinanceUtil
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.launch

class FinanceViewModel : ViewModel() {
    private val financeRepository = FinanceRepository()
    private val _stockListData = MutableLiveData<List<Stock>>()

    companion object {
        val TAG: String = FinanceViewModel::class.java.name
        const val FINANCE_REFRESH_MINUTES = 5
    }

    val stockListData: LiveData<List<Stock>>
        get() = _stockListData

    /**
     * Returns the home page finance rows kept from the last fetch, and fetches them again in the
     * background once they are more than FINANCE_REFRESH_MINUTES old.
     */
    fun getFinanceData(context: Context): ArrayList<FinanceObject> {
        // The TypeToken keeps the element type, so the stored JSON comes back as FinanceObject
        // rows rather than untyped maps.
        val financeTypeToken = object : TypeToken<ArrayList<FinanceObject>>() {}.type
        val list: ArrayList<FinanceObject> =
            try {
                Preferences.getInstance()
                    .getObjectPreference("financeHpData", financeTypeToken) as? ArrayList<FinanceObject>
                    ?: ArrayList()
            } catch (e: Exception) {
                ArrayList()
            }
        val financeHpLastUpdated =
            Preferences.getInstance().getLongPreference("financeHpDataLastUpdated", 0L)
        // A stored 0 means the rows were never fetched. Otherwise this is when they go stale: a
        // save at 12:00:00 gives 12:05:00 (5 × 60 × 1000 = 300000 ms later).
        val lastUpdatedTime = if (financeHpLastUpdated != 0L) {
            Date(financeHpLastUpdated + FINANCE_REFRESH_MINUTES * 60 * 1000)
        } else {
            null
        }

        // The launch is not awaited, so this call always returns the cached rows, even when a
        // fetch starts.
        if (lastUpdatedTime == null || Date().after(lastUpdatedTime)) {
            viewModelScope.launch {
                try {
                    // Only IOException is dropped here; other exceptions are not caught.
                    FinanceUtil.getFinanceDataFromServer(context)
                } catch (e: IOException) { }
            }
        }
        return list
    }

    /**
     * Fills each stock's name, type, value and change from the market service and posts the list.
     */
    fun fetchMarketData(stockListCodes: List<Stock>) {
        viewModelScope.launch {
            val response = try {
                financeRepository.fetchStockAssetsData(stockListCodes)
            } catch (e: Exception) {
                // A failed request posts nothing, so observers keep the list they had.
                return@launch
            }

            try {
                // Assets are matched to stocks by id. If two assets share an id, the last one
                // wins.
                val assetsMap = response?.data?.assets?.associateBy { it.id }

                stockListCodes.forEach { item ->
                    val asset = assetsMap?.get(item.id)
                    // A stock with no matching asset keeps its fields as they were.
                    if (asset != null) {
                        item.apply {
                            changePercentage = asset.changePercentage
                            title = asset.title
                            type = asset.type
                            value = asset.value
                        }
                    }
                }

                // The posted list is the same one passed in, with its items changed in place.
                _stockListData.postValue(stockListCodes)
            } catch (e: Exception) {
            }
        }
    }
}
