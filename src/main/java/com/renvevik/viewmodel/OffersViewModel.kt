package com.renvevik.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.renvevik.data.model.GiftResponse
import com.renvevik.data.repository.OfferRepository
import kotlinx.coroutines.Dispatchers

class OffersViewModel : ViewModel() {
    private val offerRepository = OfferRepository()

    /**
     * Each call asks the server for a new gift token; the LiveData holds null when none was made.
     */
    fun giftGenerateToken(articleId: String): LiveData<GiftResponse?> {
        // The request runs once the LiveData has an active observer. Each call builds a new
        // LiveData, so each call makes a new request.
        return liveData(Dispatchers.IO) {
            emit(offerRepository.giftGenerateToken(articleId))
        }
    }
}
