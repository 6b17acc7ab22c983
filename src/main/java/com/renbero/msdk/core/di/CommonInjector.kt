/*
 * Wires one payment session together: it picks real or mocked data sources, builds repositories
 * over them and hands out interactors and resource managers. All repositories share a single
 * in-memory session storage, which is also passed to the API client's configuration, so the HTTP
 * layer and every repository see the same session data. Network clients and data sources are lazy,
 * so nothing network-related exists until an interactor first needs it. When the config carries a
 * mock config, every data source is a mock and neither HTTP client is ever built. Interactors from
 * the factory methods are new on each call, except the status and restore interactors, which are
 * shared.
 */
package com.renbero.msdk.core.di

import com.renbero.msdk.core.ApiVersion
import com.renbero.msdk.core.MSDKCoreSessionConfig
import com.renbero.msdk.core.customHeaders
import com.renbero.msdk.core.data.repository.acs.AcsRepositoryImpl
import com.renbero.msdk.core.data.repository.analytics.AnalyticsRepositoryImpl
import com.renbero.msdk.core.data.repository.clarification.ClarificationRepositoryImpl
import com.renbero.msdk.core.data.repository.customer.CustomerRepositoryImpl
import com.renbero.msdk.core.data.repository.init.InitRepositoryImpl
import com.renbero.msdk.core.data.repository.pay.PayRepositoryImpl
import com.renbero.msdk.core.data.repository.process.ProcessRepositoryImpl
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.data.repository.session.SessionRepositoryImpl
import com.renbero.msdk.core.data.repository.status.StatusRepositoryImpl
import com.renbero.msdk.core.data.repository.threeds2.Threeds2RepositoryImpl
import com.renbero.msdk.core.data.source.memory.session.InMemorySessionStorageImpl
import com.renbero.msdk.core.data.source.network.AcsDataSource
import com.renbero.msdk.core.data.source.network.AcsDataSourceImpl
import com.renbero.msdk.core.data.source.network.AcsDataSourceMock
import com.renbero.msdk.core.data.source.network.AnalyticsApiDataSource
import com.renbero.msdk.core.data.source.network.AnalyticsApiDataSourceImpl
import com.renbero.msdk.core.data.source.network.AnalyticsApiDataSourceMock
import com.renbero.msdk.core.data.source.network.ApiEndpoints
import com.renbero.msdk.core.data.source.network.PaymentApiDataSource
import com.renbero.msdk.core.data.source.network.PaymentApiDataSourceImpl
import com.renbero.msdk.core.data.source.network.Threeds2DataSource
import com.renbero.msdk.core.data.source.network.Threeds2DataSourceImpl
import com.renbero.msdk.core.data.source.network.Threeds2DataSourceMock
import com.renbero.msdk.core.data.source.network.mock.PaymentApiDataSourceMock
import com.renbero.msdk.core.defaultPlatformEngine
import com.renbero.msdk.core.domain.interactors.analytics.error.ErrorEventInteractor
import com.renbero.msdk.core.domain.interactors.card.remove.CardRemoveInteractor
import com.renbero.msdk.core.domain.interactors.init.InitInteractor
import com.renbero.msdk.core.domain.interactors.pay.PayInteractor
import com.renbero.msdk.core.domain.interactors.pay.handlers.SaleResponseHandlersFactory
import com.renbero.msdk.core.domain.interactors.payment.restore.PaymentRestoreInteractor
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusInteractor
import com.renbero.msdk.core.manager.resource.logo.SecureLogoResourceManager
import com.renbero.msdk.core.manager.resource.logo.SecureLogoResourceManagerImpl
import com.renbero.msdk.core.manager.resource.strings.StringResourceManager
import com.renbero.msdk.core.manager.resource.strings.StringResourceManagerImpl
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatus
import com.renbero.msdk.core.network.SimpleNetworkClient
import com.renbero.msdk.core.network.networkConfiguration.defaultClientConfig
import com.renbero.msdk.core.network.networkConfiguration.defaultExternalClientConfig
import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json

/**
 * Builds the objects of one session: data sources (the mocks when the config carries a mock
 * config), repositories on one shared session storage, and the interactors on top of them.
 */
internal class CommonInjector(private val config: MSDKCoreSessionConfig, apiVersion: ApiVersion) {

    /**
     * Background work runs on Default and results come back on Main. Every interactor below gets
     * this same pair.
     */
    private val bgDispatcher = Dispatchers.Default
    private val mainDispatcher = Dispatchers.Main

    /**
     * One Json instance is shared by the API client, the data sources and the repositories.
     * Unknown keys are skipped. coerceInputValues puts a property's default in place of a null or
     * unknown enum value. With explicitNulls off, null properties are left out when encoding.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        explicitNulls = false
    }

    private val apiEndpoints = ApiEndpoints(apiVersion)
    /**
     * The only session storage of this injector. Both the API client configuration and the session
     * repository hold this same object.
     */
    private val sessionStorage = InMemorySessionStorageImpl()
    /**
     * Shared by both network clients below.
     */
    private val connectivityStatus by lazy { ConnectivityStatus() }

    /**
     * Client for the payment gateway at config.apiHost. It is built on first use, and that never
     * happens when a mock config is set, because then no data source reads it.
     */
    private val apiNetworkClient by lazy {
        ApiNetworkClient(
            HttpClient(defaultPlatformEngine) {
                // ApiNetworkClient tells server errors apart by the ResponseException a non-2xx
                // answer throws.
                expectSuccess = true
                // Gets the same Json, session storage and endpoints that the data sources and
                // repositories use.
                defaultClientConfig(
                    jsonConfiguration = json,
                    sessionStorage = sessionStorage,
                    debugMode = config.isDebug,
                    customHeader = config.userAgentData.customHeaders,
                    apiEndpoints = apiEndpoints,
                )
            },
            config.apiHost,
            connectivityStatus
        )
    }

    /**
     * A second client without the gateway configuration: no API host, no session storage, no
     * custom headers. Only the ACS and 3-D Secure 2 data sources use it.
     */
    private val simpleNetworkClient by lazy {
        SimpleNetworkClient(
            HttpClient(defaultPlatformEngine) { defaultExternalClientConfig(config.isDebug) },
            connectivityStatus
        )
    }

    /**
     * A mock config decides the source. When it is present, the mock answers from it using the
     * shared Json; otherwise the real source talks to the gateway. The init, status,
     * clarification, process, customer and pay repositories all share this one instance.
     */
    private val paymentApiDataSource: PaymentApiDataSource by lazy {
        config.mockConfig?.let { PaymentApiDataSourceMock(it, json) }
            ?: PaymentApiDataSourceImpl(apiNetworkClient, apiEndpoints, json)
    }

    /**
     * The ACS, 3-D Secure 2 and analytics sources follow the same rule as the payment source, so
     * one mock config switches the whole session to mocks at once. Their mocks take no config.
     */
    private val acsDataSource: AcsDataSource by lazy {
        if (config.mockConfig != null) AcsDataSourceMock() else AcsDataSourceImpl(simpleNetworkClient)
    }

    private val threeds2DataSource: Threeds2DataSource by lazy {
        if (config.mockConfig != null) Threeds2DataSourceMock() else Threeds2DataSourceImpl(simpleNetworkClient)
    }

    private val analyticsApiDataSource: AnalyticsApiDataSource by lazy {
        if (config.mockConfig != null) AnalyticsApiDataSourceMock()
        else AnalyticsApiDataSourceImpl(apiNetworkClient, json, apiEndpoints)
    }

    /**
     * Built eagerly, unlike the lazy members, because sessionRepository() hands it out directly
     * and every interactor and resource manager holds it.
     */
    private val _sessionRepository: SessionRepository = SessionRepositoryImpl(sessionStorage)

    /**
     * There is one status interactor per injector. payInteractor and the restore interactor both
     * hold it, so they poll through the same instance, waiting STATUS_CHECK_TIMEOUT between status
     * requests.
     */
    private val paymentStatusInteractor by lazy {
        PaymentStatusInteractor(
            checkTimeout = STATUS_CHECK_TIMEOUT,
            statusRepository = StatusRepositoryImpl(paymentApiDataSource, json),
            acsRepository = AcsRepositoryImpl(acsDataSource),
            threeds2Repository = Threeds2RepositoryImpl(threeds2DataSource),
            clarificationRepository = ClarificationRepositoryImpl(paymentApiDataSource, json),
            sessionRepository = _sessionRepository,
            processRepository = ProcessRepositoryImpl(paymentApiDataSource),
            bgDispatcher = bgDispatcher,
            mainDispatcher = mainDispatcher,
        )
    }

    /**
     * A single instance, so that paymentRestoreInteractor() and every payInteractor() work with
     * the same restorer.
     */
    private val _paymentRestoreInteractor by lazy {
        PaymentRestoreInteractor(paymentStatusInteractor, _sessionRepository, bgDispatcher, mainDispatcher)
    }

    fun sessionRepository(): SessionRepository = _sessionRepository

    /**
     * Each call makes a new interactor and a new init repository over the shared payment source
     * and session repository.
     */
    fun initInteractor(): InitInteractor = InitInteractor(
        InitRepositoryImpl(paymentApiDataSource, _sessionRepository, json),
        _sessionRepository,
        bgDispatcher,
        mainDispatcher
    )

    /**
     * Each call makes new objects, but card removal goes through the same payment source and
     * session as everything else.
     */
    fun cardRemoveInteractor(): CardRemoveInteractor = CardRemoveInteractor(
        CustomerRepositoryImpl(paymentApiDataSource),
        _sessionRepository,
        bgDispatcher,
        mainDispatcher
    )

    /**
     * Each call makes a new interactor, but it wraps the shared status and restore interactors.
     * The sale response handlers get their own pay repository over the shared payment source.
     */
    fun payInteractor(): PayInteractor = PayInteractor(
        paymentStatusInteractor,
        _paymentRestoreInteractor,
        SaleResponseHandlersFactory(PayRepositoryImpl(paymentApiDataSource, _sessionRepository), _sessionRepository),
        _sessionRepository,
        bgDispatcher,
        mainDispatcher
    )

    fun paymentRestoreInteractor(): PaymentRestoreInteractor = _paymentRestoreInteractor

    /**
     * Error events go through the analytics source, which is mocked along with the others.
     */
    fun errorEventInteractor(): ErrorEventInteractor =
        ErrorEventInteractor(AnalyticsRepositoryImpl(analyticsApiDataSource))

    /**
     * Both resource managers read from the session repository, so what they return depends on what
     * it holds when they are asked.
     */
    fun stringResourceManager(): StringResourceManager = StringResourceManagerImpl(_sessionRepository)

    fun secureLogoResourceManager(): SecureLogoResourceManager = SecureLogoResourceManagerImpl(_sessionRepository)

    /**
     * A pause of 3000 ms means three seconds between two consecutive status requests from the
     * status interactor.
     */
    private companion object {
        /**
         * Pause between two payment status requests, in milliseconds.
         */
        const val STATUS_CHECK_TIMEOUT = 3000L
    }
}
