// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// the Pesapallo sport and its controller.
package ag.sportradar.sdk.sports.model.pesapallo
import ag.sportradar.sdk.core.controller.SportSpecificsController
import ag.sportradar.sdk.core.loadable.LoadableEnvironment
import ag.sportradar.sdk.core.model.Sport

object Pesapallo : Sport<Any, Any, Any, Any, PesapalloControllerMultiDataSource>()

class PesapalloControllerMultiDataSource(val environment: LoadableEnvironment) : SportSpecificsController<Pesapallo>
