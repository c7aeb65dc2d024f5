/*
 * Runs as a bound Android service that hands every client the same IInternalService binder. Its
 * getResults runs a profiling step on the application context, then scans a file, and returns both
 * kinds of result together in one list. A null or empty input yields null, and no work is done.
 * The file scan stops at the first line that holds a marker and reports only that line's prefix.
 */
package com.tortazo.threatmetrix;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.tortazo.threatmetrix.tmxprofiling.aattata;
import com.tortazo.threatmetrix.tmxprofiling.attaaaa;
import com.tortazo.threatmetrix.tmxprofiling.attttaa;
import com.tortazo.threatmetrix.tmxprofiling.hheehhe;
import com.tortazo.threatmetrix.tmxprofiling.vuuvuvu;
import com.tortazo.threatmetrix.tmxprofiling.vuvuuvu;
import com.tortazo.threatmetrix.tmxprofiling.vuvvvuu;
import com.tortazo.threatmetrix.tmxprofiling.vvuvuvu;
import com.tortazo.threatmetrix.tmxprofiling.vvvuuvu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class InternalService extends Service{

  private static final String MAGISK = vuvvvuu.mmmm006Dm006Dm("", (char) (vvuvuvu.m006D006Dmm006Dmm() ^ 0x8cb2a434), (char) (vvvuuvu.m006Dmm006D006Dmm() ^ 0xa75d3465));

  private static final String TAG = attttaa.w00770077www0077(InternalService.class);

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Every bind returns this one shared binder instance.
    return binder;
  }


  public IInternalService.Stub binder = new IInternalService.Stub(){
    @Override
    public List<String> getResults(List<String> inputMap) throws RemoteException {
      List<String> payload = null;
      // Null or empty input returns null, not an empty list, so callers must handle null.
      if(inputMap != null && !inputMap.isEmpty()) {
        // The 5 is only an initial capacity, and the list grows as results are added.
        payload = new ArrayList<String>(5);
        hheehhe appContext = new hheehhe(InternalService.this.getApplicationContext());
        try {
          attttaa.w0077ww0077w0077(true);
          // The boolean outcome is only logged, and the list below is gathered whatever its value.
          boolean result = aattata.bbbbbb0062().b00620062b0062b0062(appContext, vuvvvuu.mm006Dm006Dm006Dm("", (char) (vuuvuvu.m006D006D006Dm006Dmm() ^ 0xd60960f), (char) (vuuvuvu.m006D006D006Dm006Dmm() ^ 0xd60968e), (char) (vuvuuvu.mm006Dm006D006Dmm() ^ 0x88df9ad5)), false, false);
          attttaa.aaaaata.wwww0077ww(InternalService.TAG, vuvvvuu.mm006Dm006Dm006Dm("", (char) (vuvuuvu.mm006Dm006D006Dmm() ^ 0x88df9a70), (char) (vuvuuvu.mm006Dm006D006Dmm() ^ 0x88df9a03), (char) (vvvuuvu.m006Dmm006D006Dmm() ^ 0xa75d346b)) + result);
          List<String> data = attaaaa.jj006A006A006Ajj(appContext, inputMap);
          if(data != null && !data.isEmpty()) {
            payload.addAll(data);
          }
        }catch (InterruptedException e){
          attttaa.aaaaata.www00770077ww(InternalService.TAG, e.toString());
        }
        // File results are appended after the profiling results, so their order in the payload is
        // fixed.
        List<String> fromFile = readLinesFromFile();
        if(fromFile != null &&!fromFile.isEmpty()) {
          payload.addAll(fromFile);
        }
      }
      return payload;
    }
    // Returns null when the file is missing, and a possibly empty list otherwise; the caller adds
    // nothing in either empty case.
    private List<String> readLinesFromFile() {
      File file = new File(vuvvvuu.mmmm006Dm006Dm("", (char) (vuuvuvu.m006D006D006Dm006Dmm() ^ 0xd609691), (char) (vvuvuvu.m006D006Dmm006Dmm() ^ 0x8cb2a48c)));
      if (!file.exists()) {
        attttaa.aaaaata.www00770077ww(InternalService.TAG, vuvvvuu.mm006Dm006Dm006Dm("", (char) (vuuvuvu.m006D006D006Dm006Dmm() ^ 0xd60965d), (char) (vuvuuvu.mm006Dm006D006Dmm() ^ 0x88df9a24), (char) (vuuvuvu.m006D006D006Dm006Dmm() ^ 0xd6096dc)));
        return null;
      }
      List<String> lines = new ArrayList<String>();
      try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
        String line;
        while ((line = reader.readLine()) != null) {
          int limit = line.indexOf(vuvvvuu.mmmm006Dm006Dm("", (char) (vuuvuvu.m006D006D006Dm006Dmm() ^ 0xd6096bc), (char) (vvvuuvu.m006Dmm006D006Dmm() ^ 0xa75d3468)));
          // indexOf gives -1 when the marker is absent and 0 when it starts the line, and both
          // cases are skipped.
          if (limit > 0) {
            // The kept prefix runs from the start of the line up to the match start plus another
            // string's length: with a limit of 12 and a length of 6, substring(0, 18) keeps
            // characters 0 to 17.
            lines.add(vuvvvuu.mmmm006Dm006Dm("", (char) (vuvuuvu.mm006Dm006D006Dmm() ^ 0x88df9a6c), (char) (vuuvuvu.m006D006D006Dm006Dmm() ^ 0xd6096de)) + line.substring(0, limit + vuvvvuu.mmmm006Dm006Dm("", (char) (vvuvuvu.m006D006Dmm006Dmm() ^ 0x8cb2a461), (char) (vvuvuvu.m006D006Dmm006Dmm() ^ 0x8cb2a48e)).length()));
            // Only the first matching line is reported.
            break;
          }
        }
      } catch (IOException e) {
        // On a read failure, lines already collected are still returned.
        attttaa.aaaaata.www00770077ww(InternalService.TAG, vuvvvuu.mm006Dm006Dm006Dm("", (char) (vvvuuvu.m006Dmm006D006Dmm() ^ 0xa75d3495), (char) (vvuvuvu.m006D006Dmm006Dmm() ^ 0x8cb2a41f), (char) (vvvuuvu.m006Dmm006D006Dmm() ^ 0xa75d346f)));
      }
      return lines;
    }
  };
}
