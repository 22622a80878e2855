/*
 * Click handler for the certification summary screen. With mode 0 it gathers order, HGU and
 * location data from CertificationViewModel and takes a screenshot. It then builds a
 * SendWifiCertificationRequestModel and launches SaveWifiCertificationCoroutine in the view
 * model's scope. Any other mode just finishes the activity. Most text fields fall back to an empty
 * string when their LiveData value, Resource data or field is null.
 */
package app.certification2;

import android.graphics.Bitmap;
import android.location.Location;
import android.util.Base64;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.data.entity.request.DadosAtividade;
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel;
import br.com.fenvedor.magictool.data.entity.request.HeatMap;
import br.com.fenvedor.magictool.data.entity.request.SendWifiCertificationRequestModel;
import br.com.fenvedor.magictool.data.entity.response.ExecCertDiscoverResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;
import br.com.fenvedor.magictool.data.model.OrderByUserModel;
import br.com.fenvedor.magictool.features.housecertificationsummary.SolsaDexSummaryActivity;

import app.resource.Resource;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;


public final class SummaryClickListener implements View.OnClickListener {

	/**
	 * 0 selects the send path; every other value closes the activity.
	 */
	public final int mode;
	public final SolsaDexSummaryActivity activity;

	public SummaryClickListener(SolsaDexSummaryActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int mode = this.mode;
		SolsaDexSummaryActivity activity = this.activity;
		switch (mode) {
			case 0:
				{
					CertificationViewModel viewModel = activity.getCertViewModel();
					Location location = activity.getLocation();
					// Screenshot of the current screen, sent as the heat map image
					Bitmap bitmap;
					// Any failure here, such as a null drawing cache, leaves bitmap null, and the
					// request then carries an empty image string.
					try {
						View rootView = activity.getWindow().getDecorView().getRootView();
						rootView.setDrawingCacheEnabled(true);
						// The copy is taken while the cache is still enabled, before it is
						// switched off again.
						bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
						rootView.setDrawingCacheEnabled(false);
					} catch (Throwable e) {
						e.printStackTrace();
						bitmap = null;
					}
					String protocolId = activity.getSessionId();
					Resource loading = Resource.loading();
					// setValue publishes the loading state synchronously, which requires the main
					// thread, where click handlers run.
					viewModel.extraLiveData.setValue(loading);
					MutableLiveData hguRequestLiveData = viewModel.hguRequestLiveData;
					Resource requestResource = (Resource) hguRequestLiveData.getValue();
					GetInfoHGURequestModel request;
					String ordemServico;
					// Each field below rereads its LiveData and falls back to an empty string when
					// the Resource, its data or the field itself is null. For example, an unset
					// hguRequestLiveData gives an empty ordemServico.
					if (requestResource == null || (request = (GetInfoHGURequestModel) requestResource.data) == null
							|| (ordemServico = request.getOrdemServico()) == null) {
						ordemServico = "";
					}
					Resource requestResource1 = (Resource) hguRequestLiveData.getValue();
					GetInfoHGURequestModel request1;
					String tipoAtendimento;
					if (requestResource1 == null || (request1 = (GetInfoHGURequestModel) requestResource1.data) == null
							|| (tipoAtendimento = request1.getTipoAtendimento()) == null) {
						tipoAtendimento = "";
					}
					Resource requestResource2 = (Resource) hguRequestLiveData.getValue();
					GetInfoHGURequestModel request2;
					String velocContratada;
					if (requestResource2 == null || (request2 = (GetInfoHGURequestModel) requestResource2.data) == null
							|| (velocContratada = request2.getVelocContratada()) == null) {
						velocContratada = "";
					}
					Calendar calendar = Calendar.getInstance();
					// Uses the default time zone and gives 19 characters in year-month-day
					// hour:minute:second form. The same string goes into both the activity data
					// and the coroutine.
					String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime()).toString();
					// Each call returns the same cached lazy value, so repeating it per field does
					// not recompute the order.
					OrderByUserModel orderByUser = viewModel.getOrderByUser();
					String zipCode;
					if (orderByUser == null || (zipCode = orderByUser.getZipCode()) == null) {
						zipCode = "";
					}
					OrderByUserModel orderByUser1 = viewModel.getOrderByUser();
					String city;
					if (orderByUser1 == null || (city = orderByUser1.getCity()) == null) {
						city = "";
					}
					OrderByUserModel orderByUser2 = viewModel.getOrderByUser();
					String designator;
					if (orderByUser2 == null || (designator = orderByUser2.getDesignator()) == null) {
						designator = "";
					}
					MutableLiveData hguResponseLiveData = viewModel.hguResponseLiveData;
					Resource responseResource = (Resource) hguResponseLiveData.getValue();
					GetInfoHGUResponseModel response;
					String firmware;
					if (responseResource == null || (response = (GetInfoHGUResponseModel) responseResource.data) == null
							|| (firmware = response.getFirmware()) == null) {
						firmware = "";
					}
					OrderByUserModel orderByUser3 = viewModel.getOrderByUser();
					String instanceName;
					if (orderByUser3 == null || (instanceName = orderByUser3.getInstance()) == null) {
						instanceName = "";
					}
					// With no location fix, both current coordinates are 0.0. The latitude and
					// longitude strings still come from the stored order.
					double currentLatitude = location != null ? location.getLatitude() : 0.0;
					OrderByUserModel orderByUser4 = viewModel.getOrderByUser();
					String latitude;
					if (orderByUser4 == null || (latitude = orderByUser4.getLatitude()) == null) {
						latitude = "";
					}
					// Unlike the fields around it, tecnicoLogin is passed on without an
					// empty-string fallback.
					String tecnicoLogin = viewModel.orderRepository.getTecnicoLogin();
					double currentLongitude = location != null ? location.getLongitude() : 0.0;
					OrderByUserModel orderByUser5 = viewModel.getOrderByUser();
					String longitude;
					if (orderByUser5 == null || (longitude = orderByUser5.getLongitude()) == null) {
						longitude = "";
					}
					Resource responseResource1 = (Resource) hguResponseLiveData.getValue();
					GetInfoHGUResponseModel response1;
					String model;
					if (responseResource1 == null || (response1 = (GetInfoHGUResponseModel) responseResource1.data) == null
							|| (model = response1.getModel()) == null) {
						model = "";
					}
					OrderByUserModel orderByUser6 = viewModel.getOrderByUser();
					String networkAccess;
					if (orderByUser6 == null || (networkAccess = orderByUser6.getNetworkAccess()) == null) {
						networkAccess = "";
					}
					OrderByUserModel orderByUser7 = viewModel.getOrderByUser();
					String numberStb;
					if (orderByUser7 == null || (numberStb = orderByUser7.getNumberStb()) == null) {
						numberStb = "";
					}
					OrderByUserModel orderByUser8 = viewModel.getOrderByUser();
					String segment;
					if (orderByUser8 == null || (segment = orderByUser8.getSegment()) == null) {
						segment = "";
					}
					Resource responseResource2 = (Resource) hguResponseLiveData.getValue();
					GetInfoHGUResponseModel response2;
					String serialNumber;
					if (responseResource2 == null || (response2 = (GetInfoHGUResponseModel) responseResource2.data) == null
							|| (serialNumber = response2.getSerialNumber()) == null) {
						serialNumber = "";
					}
					Resource requestResource3 = (Resource) hguRequestLiveData.getValue();
					GetInfoHGURequestModel request3;
					String sessionId;
					if (requestResource3 == null || (request3 = (GetInfoHGURequestModel) requestResource3.data) == null
							|| (sessionId = request3.getSessionId()) == null) {
						sessionId = "";
					}
					// Arguments are positional: the current coordinate doubles sit next to the
					// order's own string coordinates, and the last five are passed as null.
					DadosAtividade dadosAtividade = new DadosAtividade("3.12.102", zipCode, city, designator, firmware,
							instanceName, currentLatitude, latitude, tecnicoLogin, currentLongitude, longitude, model,
							networkAccess, numberStb, ordemServico, protocolId, segment, timestamp, serialNumber, sessionId,
							tipoAtendimento, velocContratada, null, null, null, null, null);
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					if (bitmap != null) {
						// PNG is lossless, so the quality value 100 has no effect on the output.
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
					}
					// Flag 0 is Base64.DEFAULT, which wraps long output into lines. With no bitmap
					// the stream is empty and the result is an empty string.
					String heatMapImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
					List orders = (List) viewModel.orderByUserLiveData.getValue();
					// Falls back to kotlin.collections.EmptyList.INSTANCE when no order list is present.
					List items = orders == null ? kotlin.collections.EmptyList.INSTANCE : orders;
					// May be null if nothing was stored yet; it is passed on unchanged.
					ExecCertDiscoverResponseModel execCertDiscover = (ExecCertDiscoverResponseModel) viewModel.execCertDiscoverLiveData.getValue();
					HeatMap heatMap = new HeatMap(heatMapImage);
					SendWifiCertificationRequestModel sendWifiCertificationRequestModel = new SendWifiCertificationRequestModel(
							items, execCertDiscover, dadosAtividade, heatMap);
					// viewModelScope ties the save to the view model, so it is cancelled when the
					// view model is cleared. The coroutine also receives ordemServico, protocolId,
					// tipoAtendimento, velocContratada and timestamp separately.
					kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
							new SaveWifiCertificationCoroutine(viewModel, sendWifiCertificationRequestModel, ordemServico,
									protocolId, tipoAtendimento, velocContratada, timestamp, null));
					return;
				}
			default:
				{
					// Any mode other than 0 closes the summary screen without sending anything.
					activity.finish();
					return;
				}
		}
	}
}
