/*
 * Builds snapshot records of this app's processes. listRunningProcesses asks ActivityManager for
 * the running processes, keeps those with the app's uid, and flags the one whose name equals the
 * application's process name as the default. currentProcessInfo picks the entry whose pid matches
 * the current one. If there is no such entry, it builds a minimal record from the process name and
 * pid instead.
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
object ProcessInfoProvider {

    /**
     * Returns an empty string below API 28, or when Application.getProcessName returns null.
     */
    private fun currentProcessName(): String {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
            else -> ""
        }
    }

    /**
     * Delegates to buildProcessInfo, so isDefaultProcess stays false.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int,
    ): MoneyTransferStep.Process.Detail.Record.Snapshot {
        return buildProcessInfo(processName, pid, importance)
    }

    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false,
    ): MoneyTransferStep.Process.Detail.Record.Snapshot {
        return MoneyTransferStep.Process.Detail.Record.Snapshot.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setIsDefaultProcess(isDefaultProcess)
            .build()
    }

    fun listRunningProcesses(context: Context): List<MoneyTransferStep.Process.Detail.Record.Snapshot> {
        val currentUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // A missing ActivityManager or a null process list yields an empty list. The uid filter
        // drops other apps' processes.
        return (activityManager?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == currentUid }
            .map {
                MoneyTransferStep.Process.Detail.Record.Snapshot.builder()
                    .setProcessName(it.processName)
                    .setPid(it.pid)
                    .setImportance(it.importance)
                    .setIsDefaultProcess(it.processName == defaultProcessName)
                    .build()
            }
    }

    fun currentProcessInfo(context: Context): MoneyTransferStep.Process.Detail.Record.Snapshot {
        val currentPid = Process.myPid()
        // The fallback leaves importance at 0 and isDefaultProcess false, even if this is the
        // default process.
        return listRunningProcesses(context).find { it.pid == currentPid }
            ?: buildProcessInfo(
                processName = currentProcessName(),
                pid = currentPid,
            )
    }
}
