/*
 * Serves finance data from a preference cache and refreshes stock quotes. getFinanceData returns
 * the cached list at once. If the cache has no timestamp or is older than five minutes, it also
 * starts a background server fetch, so later calls see newer data. fetchMarketData updates the
 * given stocks in place from the repository and posts them to stockListData.
 */
package com.renvevik.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.renvevik.controller.Preferences
import com.renvevik.data.repository.FinanceRepository
import com.renvevik.objects.Stock
import com.renvevik.objects.finance.FinanceObject
import java.util.Date
import kotlinx.coroutines.launch

class FinanceViewModel : ViewModel() {
    private val financeRepository = FinanceRepository()
    private val _stockListData = MutableLiveData<List<Stock>>()

    companion object {
        val TAG: String = FinanceViewModel::class.java.name
        // Cache age, in minutes, after which getFinanceData starts a refetch.
        const val FINANCE_REFRESH_MINUTES = 5
    }

    val stockListData: LiveData<List<Stock>>
        get() = _stockListData

    fun getFinanceData(context: Context): ArrayList<FinanceObject> {
        val financeTypeToken = object : TypeToken<ArrayList<FinanceObject>>() {}.type
        val list: ArrayList<FinanceObject> =
            try {
                // A missing or wrongly typed preference gives an empty list, and so does any
                // exception thrown while reading it.
                Preferences.getInstance()
                    .getObjectPreference("financeHpData", financeTypeToken) as? ArrayList<FinanceObject>
                    ?: ArrayList()
            } catch (e: Exception) {
                ArrayList()
            }
        val financeHpLastUpdated =
            Preferences.getInstance().getLongPreference("financeHpDataLastUpdated", 0L)
        val lastUpdatedTime = if (financeHpLastUpdated != 0L) {
            // Adds five minutes in milliseconds, so a timestamp of 1,000,000 becomes 1,300,000.
            Date(financeHpLastUpdated + FINANCE_REFRESH_MINUTES * 60 * 1000)
        } else {
            null
        }

        if (lastUpdatedTime == null || Date().after(lastUpdatedTime)) {
            // A stale cache is returned as is and fetched again for the next call
            viewModelScope.launch { fetchFinanceDataFromServer(context) }
        }
        // This is returned before the launched fetch finishes, so it never includes that fetch's
        // result.
        return list
    }

    fun fetchMarketData(stockListCodes: List<Stock>) {
        viewModelScope.launch {
            // A failed request leaves both the stocks and the LiveData unchanged.
            val response = try {
                financeRepository.fetchStockAssetsData(stockListCodes)
            } catch (e: Exception) {
                return@launch // Exit coroutine if request fails
            }

            try {
                // Safely access assets
                val assets = response?.data?.assets
                // Keys assets by id; if two assets share an id, the last one wins.
                val assetsMap = assets?.associateBy { it.id }

                // Iterate through codes and only update if data is found
                stockListCodes.forEach { item ->
                    val asset = assetsMap?.get(item.id)
                    if (asset != null) {
                        // Stocks are changed in place, so the caller's own objects change as well.
                        item.apply {
                            changePercentage = asset.changePercentage
                            name = asset.name
                            type = asset.type
                            value = asset.value
                        }
                    }
                }

                // Posts the same list instance, even when no asset matched or the assets were
                // null.
                _stockListData.postValue(stockListCodes)
            } catch (e: Exception) {
                // Errors while updating the list are ignored
            }
        }
    }
}
