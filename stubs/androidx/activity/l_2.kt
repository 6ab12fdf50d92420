// Declaration-only stand-in for androidx.activity's ReportFullyDrawnExecutor (R8-renamed l_2) so merged code compiles.
package androidx.activity

import java.util.concurrent.Executor

interface l_2 : Executor
