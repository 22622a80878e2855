/*
 * Holds the certification screen's state: three data sources, five LiveData holders and a lazily
 * computed user order. The constructor seeds the HGU request and response holders from
 * AppPreferences, each wrapped as a successful Resource. getOrderByUser exposes the lazy value.
 */
package app.certification2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import br.com.fenvedor.magictool.data.model.OrderByUserModel;

import app.auth.AppPreferences;
import app.remote.DaoRepository;
import app.remote.FileSaver;

import app.resource.Resource;

import app.dispatch.LambdaDispatcher;


public final class CertificationViewModel extends ViewModel {
	public final AppPreferences orderRepository;

	public final FileSaver networkRepository;

	public final DaoRepository remoteDataSource;

	public final MutableLiveData orderByUserLiveData;

	public final MutableLiveData execCertDiscoverLiveData;

	public final MutableLiveData hguResponseLiveData;

	public final MutableLiveData hguRequestLiveData;

	public final MutableLiveData extraLiveData;

	/**
	 * Built from LambdaDispatcher(11, this), computed on the first getValue call and then reused.
	 */
	public final kotlin.Lazy orderByUserState;

	public CertificationViewModel(AppPreferences orderRepository, FileSaver networkRepository, DaoRepository remoteDataSource) {
		this.orderRepository = orderRepository;
		this.networkRepository = networkRepository;
		this.remoteDataSource = remoteDataSource;

		this.orderByUserLiveData = new MutableLiveData();
		this.execCertDiscoverLiveData = new MutableLiveData();
		this.hguResponseLiveData = new MutableLiveData();
		this.hguRequestLiveData = new MutableLiveData();
		this.extraLiveData = new MutableLiveData();

		LambdaDispatcher orderByUserInitializer = new LambdaDispatcher(11, this);
		this.orderByUserState = kotlin.LazyKt.lazy(orderByUserInitializer);

		// postValue delivers on the main thread later, so a getValue right after construction can
		// still return null.
		this.hguRequestLiveData.postValue(Resource.success(orderRepository.getHguInfoRequest()));
		this.hguResponseLiveData.postValue(Resource.success(orderRepository.getHguInfo()));
	}

	/**
	 * Casts the lazy result; only the first call runs the initializer.
	 */
	public final OrderByUserModel getOrderByUser() {
		return (OrderByUserModel) this.orderByUserState.getValue();
	}
}
