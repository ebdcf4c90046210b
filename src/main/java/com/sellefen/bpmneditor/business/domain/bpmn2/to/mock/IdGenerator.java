/*
 * Builds ids by joining current epoch milliseconds, "id" and a per-call static counter.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.mock;

import java.util.Date;

public class IdGenerator
{
   private static int counter = 0;
   
   public static String createUniqueId()
   {
      counter ++;
      return new Date().getTime()+"id"+counter;
   }
}
