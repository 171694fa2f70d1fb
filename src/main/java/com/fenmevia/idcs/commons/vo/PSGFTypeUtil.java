/*
 * Builds and merges maps keyed by each IPSGFType's key, using LinkedHashMap so that iteration
 * follows input order. Lists become key-to-values or key-to-type maps, and toKeyGrpMap further
 * groups each key's values by group set id. The merge methods combine two such maps, and the
 * second map wins only where it has values.
 */
package com.fenmevia.idcs.commons.vo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PSGFTypeUtil {

	public static Map<String, List<IPSGFValueType>> convertToMap(List<? extends IPSGFType> psgfs){
		// When a key appears twice, the later entry replaces the value but the key keeps its first
		// position.
		Map<String, List<IPSGFValueType>> result=new LinkedHashMap<String, List<IPSGFValueType>>();
		for (IPSGFType ipsgfType : psgfs) {
			List<IPSGFValueType> vals=(List<IPSGFValueType>) ipsgfType.getPsgfValues();
			result.put(ipsgfType.getPsgfKey(), vals);
		}
		return result;
	}	
	
	public static Map<String, IPSGFType> toNameTypeMap(List<? extends IPSGFType> psgfs) {
		Map<String, IPSGFType> result=new LinkedHashMap<String, IPSGFType>();
		for (IPSGFType ipsgfType : psgfs) {			
			result.put(ipsgfType.getPsgfKey(), ipsgfType);
		}
		return result;
	}
	
	
	public static Map<String, IPSGFType> mergeMaps(Map<String, IPSGFType> map1,
			Map<String, IPSGFType> map2) {
		Map<String,IPSGFType> maps=new LinkedHashMap<String, IPSGFType>();
		// map1's entries are copied first, and map2 replaces them only when it has values; for
		// example, map1 {a:[x]} with map2 {a:[], b:[y]} gives {a:[x], b:[y]}, and neither input
		// map is changed.
		maps.putAll(map1);
		for (String key:map2.keySet()) {
			IPSGFType ps = map2.get(key);
			if (ps.getPsgfValues()!=null && !ps.getPsgfValues().isEmpty())
				{
				maps.put(key, ps);
				}
		}
		return maps;
	}
	
	public static Map<String, Map<String, List<IPSGFValueType>>> toKeyGrpMap(List<? extends IPSGFType> ipsgfProductSpecificGridFields) {
		Map<String, Map<String,List<IPSGFValueType>>> result=new LinkedHashMap<String, Map<String,List<IPSGFValueType>>>();
		for(IPSGFType ipsgfType:ipsgfProductSpecificGridFields){
			Map<String,List<IPSGFValueType>> gps=new LinkedHashMap<String, List<IPSGFValueType>>();
			// Groups values by group set id in first-seen order; for example, values with ids "1",
			// "2", "1" give {"1":[v1,v3], "2":[v2]}.
			for(IPSGFValueType ps:ipsgfType.getPsgfValues()){
				List<IPSGFValueType> list = gps.get(ps.getGroupSetId());
				if (list==null){
					list=new ArrayList<IPSGFValueType>();
					list.add(ps);
					gps.put(ps.getGroupSetId(), list);
				}else{
					list.add(ps);
					gps.put(ps.getGroupSetId(), list);
				}
			}
			result.put(ipsgfType.getPsgfKey(), gps);
		}
		return result;
	}
	
	public static Map<String, Map<String, List<IPSGFValueType>>> mergeMapsWithGivenKey(
			Map<String, Map<String, List<IPSGFValueType>>> map1,
			Map<String, Map<String, List<IPSGFValueType>>> map2,
			String key,
			Integer groupId) {
		
		// Nothing happens unless map2's entry for key is non-empty; map1 is changed in place and
		// also returned.
		if (!map2.get(key).isEmpty()){
			if (map1.get(key)!=null && !map1.get(key).isEmpty()){

				Map<String, List<IPSGFValueType>> maps=map1.get(key);
				// The first value in group groupId is renumbered; for groupId 2, its group and
				// field set ids become "2" and its sequence becomes 3.
				IPSGFValueType t=map2.get(key).get(groupId.toString()).get(0); 
				t.setGroupSetId(groupId.toString());
				t.setFieldSetId(groupId.toString());
				t.setSequence(groupId+1);
				List<IPSGFValueType> lip=new ArrayList<IPSGFValueType>();				
				lip.add(t);
				// Only this single value replaces that group in map1's existing inner map, and the
				// other groups stay as they are.
				maps.put(groupId.toString(), lip);
				map1.put(key, maps);
			}else{
				IPSGFValueType t=map2.get(key).get(groupId.toString()).get(0); 
				t.setGroupSetId(groupId.toString());
				t.setFieldSetId(groupId.toString());
				t.setSequence(groupId+1);				
				// With no non-empty entry in map1, map1 takes map2's whole inner map for key,
				// including groups other than groupId.
				map1.put(key, map2.get(key));
			}
		}
		
		return map1;
	}
	
	
}
