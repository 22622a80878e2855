package app.certification2;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.f0_2;

import br.com.fenvedor.magictool.data.model.OrderByUserModel;

import app.auth.AppPreferences;
import app.remote.DaoRepository;
import app.remote.FileSaver;

import app.resource.Resource;

import app.dispatch.LambdaDispatcher;


/**
 * Holds the data the certification summary submits; both HGU values are seeded once, at
 * construction.
 */
public final class CertificationViewModel extends e1_2 {
	public final AppPreferences orderRepository;

	public final FileSaver networkRepository;

	public final DaoRepository remoteDataSource;

	public final f0_2 orderByUserLiveData;

	public final f0_2 execCertDiscoverLiveData;

	public final f0_2 hguResponseLiveData;

	public final f0_2 hguRequestLiveData;

	public final f0_2 extraLiveData;

	public final xg.l_2 orderByUserState;

	public CertificationViewModel(AppPreferences orderRepository, FileSaver networkRepository, DaoRepository remoteDataSource) {
		this.orderRepository = orderRepository;
		this.networkRepository = networkRepository;
		this.remoteDataSource = remoteDataSource;

		this.orderByUserLiveData = new f0_2();
		this.execCertDiscoverLiveData = new f0_2();
		this.hguResponseLiveData = new f0_2();
		this.hguRequestLiveData = new f0_2();
		this.extraLiveData = new f0_2();

		// getOrderByUser reads through orderByUserState on every call.
		LambdaDispatcher orderByUserInitializer = new LambdaDispatcher(11, this);
		this.orderByUserState = new xg.l_2(orderByUserInitializer);

		// Stored HGU request and response are wrapped as success resources, so the click handler
		// can read them without waiting on a load.
		this.hguRequestLiveData.f(Resource.success(orderRepository.getHguInfoRequest()));
		this.hguResponseLiveData.f(Resource.success(orderRepository.getHguInfo()));
	}

	/**
	 * May return null; callers fall back to empty strings for every order field.
	 */
	public final OrderByUserModel getOrderByUser() {
		return (OrderByUserModel) this.orderByUserState.getValue();
	}
}
